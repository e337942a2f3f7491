<?xml version="1.0" encoding="UTF-8"?>
<!-- Vista del BTI que abre "Ver XSL" (BTIForm): contenedor/documentos/BTI-<ref>.xml lleva la marca
     <?xml-stylesheet type="text/xsl" href="../../src/sollenex/xsl/BTI.xsl"?> -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="html" encoding="UTF-8"/>

	<xsl:template match="/Documento">
		<html>
			<head>
				<title>BTI <xsl:value-of select="numero-referencia"/></title>
				<style type="text/css">
					body { font-family: Tahoma, Arial, sans-serif; font-size: 11px; }
					h1 { font-size: 14px; }
					h2 { font-size: 12px; margin: 12px 0 4px 0; }
					table { border-collapse: collapse; width: 100%; }
					th, td { border: 1px solid #999999; padding: 2px 4px; text-align: left; }
					th { background: #FFA350; }
					td.n { text-align: right; }
				</style>
			</head>
			<body>
				<h1>Boletín de Tren Internacional N° <xsl:value-of select="numero-referencia"/></h1>
				<table>
					<tr><th>Tipo de acción</th><th>Tren N°</th><th>Fecha salida</th>
						<th>Total vagones</th><th>Total bultos</th><th>Total peso neto</th><th>Total peso bruto</th></tr>
					<tr>
						<td>
							<xsl:choose>
								<xsl:when test="tipo-accion = 'I'">Ingreso</xsl:when>
								<xsl:when test="tipo-accion = 'M'">Modificación</xsl:when>
								<xsl:when test="tipo-accion = 'A'">Aclaración</xsl:when>
								<xsl:otherwise><xsl:value-of select="tipo-accion"/></xsl:otherwise>
							</xsl:choose>
						</td>
						<td><xsl:value-of select="numero-tren"/></td>
						<td><xsl:value-of select="fecha-salida"/></td>
						<td class="n"><xsl:value-of select="total-vagones"/></td>
						<td class="n"><xsl:value-of select="total-bultos"/></td>
						<td class="n"><xsl:value-of select="total-peso-neto"/></td>
						<td class="n"><xsl:value-of select="total-peso-bruto"/></td>
					</tr>
				</table>

				<xsl:if test="Locomotoras/locomotora">
					<h2>Locomotoras</h2>
					<table>
						<tr><th>Número</th><th>Empresa</th></tr>
						<xsl:for-each select="Locomotoras/locomotora">
							<tr><td><xsl:value-of select="numero"/></td><td><xsl:value-of select="empresa"/></td></tr>
						</xsl:for-each>
					</table>
				</xsl:if>

				<xsl:if test="Locaciones/locacion">
					<h2>Locaciones</h2>
					<table>
						<tr><th>Nombre</th><th>Código</th><th>Descripción</th></tr>
						<xsl:for-each select="Locaciones/locacion">
							<tr><td><xsl:value-of select="nombre"/></td><td><xsl:value-of select="codigo"/></td><td><xsl:value-of select="descripcion"/></td></tr>
						</xsl:for-each>
					</table>
				</xsl:if>

				<xsl:for-each select="Participaciones/participacion">
					<h2>Participante <xsl:value-of select="position()"/>: <xsl:value-of select="nombres"/> (<xsl:value-of select="nombre"/>)</h2>
					<table>
						<tr><th>Rol</th><th>Nombres</th><th>Tipo ID</th><th>Valor ID</th><th>Código país</th><th>Nación ID</th></tr>
						<tr>
							<td><xsl:value-of select="nombre"/></td>
							<td><xsl:value-of select="nombres"/></td>
							<td><xsl:value-of select="tipo-id"/></td>
							<td><xsl:value-of select="valor-id"/></td>
							<td><xsl:value-of select="codigo-pais"/></td>
							<td><xsl:value-of select="nacion-id"/></td>
						</tr>
					</table>
					<xsl:if test="Items/item">
						<table>
							<tr><th>Item</th><th>Vagón</th><th>Marcas</th><th>Bultos</th><th>Peso neto</th><th>Peso bruto</th></tr>
							<xsl:for-each select="Items/item">
								<tr>
									<td><xsl:value-of select="numero-item"/></td>
									<td><xsl:value-of select="vagon"/></td>
									<td><xsl:value-of select="marcas"/></td>
									<td class="n"><xsl:value-of select="bultos"/></td>
									<td class="n"><xsl:value-of select="peso-neto"/></td>
									<td class="n"><xsl:value-of select="peso-bruto"/></td>
								</tr>
							</xsl:for-each>
						</table>
					</xsl:if>
				</xsl:for-each>
			</body>
		</html>
	</xsl:template>
</xsl:stylesheet>
