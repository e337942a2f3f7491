<?xml version="1.0" encoding="UTF-8"?>
<!-- Vista del TIF que abre "Ver XSL" (TIFForm): contenedor/documentos/TIF-<ref>.xml lleva la marca
     <?xml-stylesheet type="text/xsl" href="../../src/sollenex/xsl/TIF.xsl"?> -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="html" encoding="UTF-8"/>

	<xsl:template match="/Documento">
		<html>
			<head>
				<title>TIF <xsl:value-of select="numero-referencia"/></title>
				<style type="text/css">
					body { font-family: Tahoma, Arial, sans-serif; font-size: 11px; }
					h1 { font-size: 14px; }
					h2 { font-size: 12px; margin: 14px 0 4px 0; }
					h3 { font-size: 11px; margin: 8px 0 2px 0; }
					table { border-collapse: collapse; width: 100%; }
					th, td { border: 1px solid #999999; padding: 2px 4px; text-align: left; }
					th { background: #FFA350; }
					td.n { text-align: right; }
				</style>
			</head>
			<body>
				<h1>Tránsito Internacional Ferroviario N° <xsl:value-of select="numero-referencia"/></h1>
				<table>
					<tr><th>Tipo de acción</th><th>Fecha emisión</th><th>País origen</th><th>País destino</th><th>Tren N°</th><th>Cartas de porte</th></tr>
					<tr>
						<td>
							<xsl:choose>
								<xsl:when test="tipo-accion = 'I'">Ingreso</xsl:when>
								<xsl:when test="tipo-accion = 'M'">Modificación</xsl:when>
								<xsl:when test="tipo-accion = 'A'">Aclaración</xsl:when>
								<xsl:otherwise><xsl:value-of select="tipo-accion"/></xsl:otherwise>
							</xsl:choose>
						</td>
						<td><xsl:value-of select="fecha-emision"/></td>
						<td><xsl:value-of select="pais-origen"/></td>
						<td><xsl:value-of select="pais-destino"/></td>
						<td><xsl:value-of select="numero-tren"/></td>
						<td class="n"><xsl:value-of select="count(Cpfs/cpf)"/></td>
					</tr>
				</table>

				<h2>Participantes</h2>
				<xsl:apply-templates select="Participaciones"/>

				<xsl:for-each select="Cpfs/cpf">
					<h2>Carta de Porte N° <xsl:value-of select="numero-referencia"/></h2>
					<xsl:apply-templates select="Participaciones"/>

					<h3>Locaciones</h3>
					<table>
						<tr><th>Nombre</th><th>País</th><th>Código</th><th>Descripción</th></tr>
						<xsl:for-each select="Locaciones/locacion">
							<tr>
								<td>
									<xsl:choose>
										<xsl:when test="nombre = 'LE'">Emisión</xsl:when>
										<xsl:when test="nombre = 'LEM'">Carga</xsl:when>
										<xsl:when test="nombre = 'LD'">Destino</xsl:when>
										<xsl:otherwise><xsl:value-of select="nombre"/></xsl:otherwise>
									</xsl:choose>
								</td>
								<td><xsl:value-of select="codigo-pais"/></td><td><xsl:value-of select="codigo"/></td><td><xsl:value-of select="descripcion"/></td>
							</tr>
						</xsl:for-each>
					</table>

					<xsl:if test="Itinerarios/itinerario">
						<h3>Itinerario</h3>
						<table>
							<tr><th>País</th><th>Código</th><th>Descripción</th><th>Fecha</th></tr>
							<xsl:for-each select="Itinerarios/itinerario">
								<tr><td><xsl:value-of select="codigo-pais"/></td><td><xsl:value-of select="codigo"/></td><td><xsl:value-of select="descripcion"/></td><td><xsl:value-of select="fecha"/></td></tr>
							</xsl:for-each>
						</table>
					</xsl:if>

					<h3>Items</h3>
					<table>
						<tr><th>N°</th><th>Descripción</th><th>Marcas</th><th>Tipo bulto</th><th>Cantidad</th><th>Peso bruto</th><th>Peso neto</th></tr>
						<xsl:for-each select="Items/item">
							<tr>
								<td><xsl:value-of select="numero-item"/></td><td><xsl:value-of select="descripcion"/></td><td><xsl:value-of select="marcas"/></td>
								<td><xsl:value-of select="tipo-bulto"/></td><td class="n"><xsl:value-of select="cantidad"/></td>
								<td class="n"><xsl:value-of select="peso-bruto"/></td><td class="n"><xsl:value-of select="peso-neto"/></td>
							</tr>
						</xsl:for-each>
						<tr><th colspan="4">Totales</th><th class="n"><xsl:value-of select="sum(Items/item/cantidad)"/></th><th class="n"><xsl:value-of select="sum(Items/item/peso-bruto)"/></th><th></th></tr>
					</table>

					<xsl:if test="Fletes/flete">
						<h3>Fletes</h3>
						<table>
							<tr><th>Concepto</th><th>Monto</th><th>Moneda</th></tr>
							<xsl:for-each select="Fletes/flete">
								<tr><td><xsl:value-of select="concepto"/></td><td class="n"><xsl:value-of select="monto"/></td><td><xsl:value-of select="moneda"/></td></tr>
							</xsl:for-each>
						</table>
					</xsl:if>

					<xsl:if test="DocumentosAnexos/documento-anexo">
						<h3>Documentos anexos</h3>
						<table>
							<tr><th>Tipo</th><th>Número</th><th>Fecha</th><th>Emisor</th></tr>
							<xsl:for-each select="DocumentosAnexos/documento-anexo">
								<tr><td><xsl:value-of select="tipo"/></td><td><xsl:value-of select="numero"/></td><td><xsl:value-of select="fecha"/></td><td><xsl:value-of select="emisor"/></td></tr>
							</xsl:for-each>
						</table>
					</xsl:if>

					<xsl:if test="Precintos/precinto">
						<h3>Precintos</h3>
						<table>
							<tr><th>Número</th><th>Colocado por</th></tr>
							<xsl:for-each select="Precintos/precinto">
								<tr><td><xsl:value-of select="numero"/></td><td><xsl:value-of select="colocado-por"/></td></tr>
							</xsl:for-each>
						</table>
					</xsl:if>

					<xsl:if test="Observaciones/observacion">
						<h3>Observaciones</h3>
						<table>
							<tr><th>Nombre</th><th>Contenido</th></tr>
							<xsl:for-each select="Observaciones/observacion">
								<tr><td><xsl:value-of select="nombre"/></td><td><xsl:value-of select="contenido"/></td></tr>
							</xsl:for-each>
						</table>
					</xsl:if>
				</xsl:for-each>
			</body>
		</html>
	</xsl:template>

	<xsl:template match="Participaciones">
		<table>
			<tr><th>Rol</th><th>Nombre</th><th>Tipo id</th><th>N° id</th><th>País</th></tr>
			<xsl:for-each select="participacion">
				<tr>
					<td>
						<xsl:choose>
							<xsl:when test="nombre = 'EMI'">Emisor</xsl:when>
							<xsl:when test="nombre = 'EMB'">Remitente</xsl:when>
							<xsl:when test="nombre = 'CONS'">Consignatario</xsl:when>
							<xsl:otherwise><xsl:value-of select="nombre"/></xsl:otherwise>
						</xsl:choose>
					</td>
					<td><xsl:value-of select="nombres"/></td><td><xsl:value-of select="tipo-id"/></td>
					<td><xsl:value-of select="valor-id"/></td><td><xsl:value-of select="codigo-pais"/></td>
				</tr>
			</xsl:for-each>
		</table>
	</xsl:template>
</xsl:stylesheet>
