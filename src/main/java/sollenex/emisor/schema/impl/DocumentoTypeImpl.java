package sollenex.emisor.schema.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import sollenex.emisor.schema.DocumentoType;
import sollenex.emisor.schema.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import sollenex.emisor.schema.impl.runtime.UnmarshallableObject;
import sollenex.emisor.schema.impl.runtime.UnmarshallingContext;
import sollenex.emisor.schema.impl.runtime.UnmarshallingEventHandler;
import sollenex.emisor.schema.impl.runtime.Util;
import sollenex.emisor.schema.impl.runtime.ValidatableObject;
import sollenex.emisor.schema.impl.runtime.XMLSerializable;
import sollenex.emisor.schema.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

@SuppressWarnings("all") 
public class DocumentoTypeImpl implements DocumentoType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    protected String _Tipo;
    protected String _Observacion;
    protected String _Nacionalidad;
    protected String _ValorId;
    protected String _Nombre;
    protected String _CodPais;
    protected String _Version;
    protected String _Direccion;
    protected String _TipoId;
    public final static Class version = (JAXBVersion.class);
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (DocumentoType.class);
    }

    public String getTipo() {
        return _Tipo;
    }

    public void setTipo(String value) {
        _Tipo = value;
    }

    public String getObservacion() {
        return _Observacion;
    }

    public void setObservacion(String value) {
        _Observacion = value;
    }

    public String getNacionalidad() {
        return _Nacionalidad;
    }

    public void setNacionalidad(String value) {
        _Nacionalidad = value;
    }

    public String getValorId() {
        return _ValorId;
    }

    public void setValorId(String value) {
        _ValorId = value;
    }

    public String getNombre() {
        return _Nombre;
    }

    public void setNombre(String value) {
        _Nombre = value;
    }

    public String getCodPais() {
        return _CodPais;
    }

    public void setCodPais(String value) {
        _CodPais = value;
    }

    public String getVersion() {
        return _Version;
    }

    public void setVersion(String value) {
        _Version = value;
    }

    public String getDireccion() {
        return _Direccion;
    }

    public void setDireccion(String value) {
        _Direccion = value;
    }

    public String getTipoId() {
        return _TipoId;
    }

    public void setTipoId(String value) {
        _TipoId = value;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new DocumentoTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        if (_Nombre!= null) {
            context.startElement("", "nombre");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Nombre, "Nombre");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Nacionalidad!= null) {
            context.startElement("", "nacionalidad");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Nacionalidad, "Nacionalidad");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_TipoId!= null) {
            context.startElement("", "tipo-id");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_TipoId, "TipoId");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_ValorId!= null) {
            context.startElement("", "valor-id");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_ValorId, "ValorId");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Direccion!= null) {
            context.startElement("", "direccion");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Direccion, "Direccion");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_CodPais!= null) {
            context.startElement("", "cod-pais");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_CodPais, "CodPais");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Observacion!= null) {
            context.startElement("", "observacion");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Observacion, "Observacion");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        context.startAttribute("", "tipo");
        try {
            context.text(_Tipo, "Tipo");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        context.startAttribute("", "version");
        try {
            context.text(_Version, "Version");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (DocumentoType.class);
    }

    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((
 "\u00ac\u00ed\u0000\u0005sr\u0000\u001fcom.sun.msv.grammar.SequenceExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\u001dcom.su"
+"n.msv.grammar.BinaryExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\u0004exp1t\u0000 Lcom/sun/msv/gra"
+"mmar/Expression;L\u0000\u0004exp2q\u0000~\u0000\u0002xr\u0000\u001ecom.sun.msv.grammar.Expressi"
+"on\u00f8\u0018\u0082\u00e8N5~O\u0002\u0000\u0002L\u0000\u0013epsilonReducibilityt\u0000\u0013Ljava/lang/Boolean;L\u0000\u000b"
+"expandedExpq\u0000~\u0000\u0002xpppsq\u0000~\u0000\u0000ppsq\u0000~\u0000\u0000ppsq\u0000~\u0000\u0000ppsq\u0000~\u0000\u0000ppsq\u0000~\u0000\u0000pp"
+"sq\u0000~\u0000\u0000ppsq\u0000~\u0000\u0000ppsr\u0000\u001dcom.sun.msv.grammar.ChoiceExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000"
+"xq\u0000~\u0000\u0001ppsr\u0000\'com.sun.msv.grammar.trex.ElementPattern\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002"
+"\u0000\u0001L\u0000\tnameClasst\u0000\u001fLcom/sun/msv/grammar/NameClass;xr\u0000\u001ecom.sun."
+"msv.grammar.ElementExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002Z\u0000\u001aignoreUndeclaredAttribut"
+"esL\u0000\fcontentModelq\u0000~\u0000\u0002xq\u0000~\u0000\u0003sr\u0000\u0011java.lang.Boolean\u00cd r\u0080\u00d5\u009c\u00fa\u00ee\u0002\u0000\u0001"
+"Z\u0000\u0005valuexp\u0000p\u0000sq\u0000~\u0000\u0000ppsr\u0000\u001bcom.sun.msv.grammar.DataExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001"
+"\u0002\u0000\u0003L\u0000\u0002dtt\u0000\u001fLorg/relaxng/datatype/Datatype;L\u0000\u0006exceptq\u0000~\u0000\u0002L\u0000\u0004n"
+"amet\u0000\u001dLcom/sun/msv/util/StringPair;xq\u0000~\u0000\u0003ppsr\u0000#com.sun.msv.d"
+"atatype.xsd.StringType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001Z\u0000\risAlwaysValidxr\u0000*com.sun"
+".msv.datatype.xsd.BuiltinAtomicType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000%com.sun.ms"
+"v.datatype.xsd.ConcreteType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\'com.sun.msv.dataty"
+"pe.xsd.XSDatatypeImpl\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0003L\u0000\fnamespaceUrit\u0000\u0012Ljava/lang"
+"/String;L\u0000\btypeNameq\u0000~\u0000\u001eL\u0000\nwhiteSpacet\u0000.Lcom/sun/msv/datatyp"
+"e/xsd/WhiteSpaceProcessor;xpt\u0000 http://www.w3.org/2001/XMLSch"
+"emat\u0000\u0006stringsr\u00005com.sun.msv.datatype.xsd.WhiteSpaceProcessor"
+"$Preserve\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000,com.sun.msv.datatype.xsd.WhiteSpaceP"
+"rocessor\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xp\u0001sr\u00000com.sun.msv.grammar.Expression$Nul"
+"lSetExpression\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0003ppsr\u0000\u001bcom.sun.msv.util.String"
+"Pair\u00d0t\u001ejB\u008f\u008d\u00a0\u0002\u0000\u0002L\u0000\tlocalNameq\u0000~\u0000\u001eL\u0000\fnamespaceURIq\u0000~\u0000\u001expq\u0000~\u0000\"q"
+"\u0000~\u0000!sq\u0000~\u0000\rppsr\u0000 com.sun.msv.grammar.AttributeExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L"
+"\u0000\u0003expq\u0000~\u0000\u0002L\u0000\tnameClassq\u0000~\u0000\u0010xq\u0000~\u0000\u0003q\u0000~\u0000\u0014psq\u0000~\u0000\u0016ppsr\u0000\"com.sun.m"
+"sv.datatype.xsd.QnameType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u001bq\u0000~\u0000!t\u0000\u0005QNamesr\u00005c"
+"om.sun.msv.datatype.xsd.WhiteSpaceProcessor$Collapse\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001"
+"\u0002\u0000\u0000xq\u0000~\u0000$q\u0000~\u0000\'sq\u0000~\u0000(q\u0000~\u00000q\u0000~\u0000!sr\u0000#com.sun.msv.grammar.Simple"
+"NameClass\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\tlocalNameq\u0000~\u0000\u001eL\u0000\fnamespaceURIq\u0000~\u0000\u001exr\u0000"
+"\u001dcom.sun.msv.grammar.NameClass\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xpt\u0000\u0004typet\u0000)http://"
+"www.w3.org/2001/XMLSchema-instancesr\u00000com.sun.msv.grammar.Ex"
+"pression$EpsilonExpression\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0003sq\u0000~\u0000\u0013\u0001psq\u0000~\u00004t\u0000\u0006"
+"nombret\u0000\u0000q\u0000~\u0000:sq\u0000~\u0000\rppsq\u0000~\u0000\u000fq\u0000~\u0000\u0014p\u0000sq\u0000~\u0000\u0000ppq\u0000~\u0000\u0019sq\u0000~\u0000\rppsq\u0000~"
+"\u0000+q\u0000~\u0000\u0014pq\u0000~\u0000-q\u0000~\u00006q\u0000~\u0000:sq\u0000~\u00004t\u0000\fnacionalidadq\u0000~\u0000>q\u0000~\u0000:sq\u0000~\u0000\r"
+"ppsq\u0000~\u0000\u000fq\u0000~\u0000\u0014p\u0000sq\u0000~\u0000\u0000ppq\u0000~\u0000\u0019sq\u0000~\u0000\rppsq\u0000~\u0000+q\u0000~\u0000\u0014pq\u0000~\u0000-q\u0000~\u00006q\u0000"
+"~\u0000:sq\u0000~\u00004t\u0000\u0007tipo-idq\u0000~\u0000>q\u0000~\u0000:sq\u0000~\u0000\rppsq\u0000~\u0000\u000fq\u0000~\u0000\u0014p\u0000sq\u0000~\u0000\u0000ppq\u0000"
+"~\u0000\u0019sq\u0000~\u0000\rppsq\u0000~\u0000+q\u0000~\u0000\u0014pq\u0000~\u0000-q\u0000~\u00006q\u0000~\u0000:sq\u0000~\u00004t\u0000\bvalor-idq\u0000~\u0000>"
+"q\u0000~\u0000:sq\u0000~\u0000\rppsq\u0000~\u0000\u000fq\u0000~\u0000\u0014p\u0000sq\u0000~\u0000\u0000ppq\u0000~\u0000\u0019sq\u0000~\u0000\rppsq\u0000~\u0000+q\u0000~\u0000\u0014pq"
+"\u0000~\u0000-q\u0000~\u00006q\u0000~\u0000:sq\u0000~\u00004t\u0000\tdireccionq\u0000~\u0000>q\u0000~\u0000:sq\u0000~\u0000\rppsq\u0000~\u0000\u000fq\u0000~\u0000"
+"\u0014p\u0000sq\u0000~\u0000\u0000ppq\u0000~\u0000\u0019sq\u0000~\u0000\rppsq\u0000~\u0000+q\u0000~\u0000\u0014pq\u0000~\u0000-q\u0000~\u00006q\u0000~\u0000:sq\u0000~\u00004t\u0000\b"
+"cod-paisq\u0000~\u0000>q\u0000~\u0000:sq\u0000~\u0000\rppsq\u0000~\u0000\u000fq\u0000~\u0000\u0014p\u0000sq\u0000~\u0000\u0000ppq\u0000~\u0000\u0019sq\u0000~\u0000\rpp"
+"sq\u0000~\u0000+q\u0000~\u0000\u0014pq\u0000~\u0000-q\u0000~\u00006q\u0000~\u0000:sq\u0000~\u00004t\u0000\u000bobservacionq\u0000~\u0000>q\u0000~\u0000:sq\u0000"
+"~\u0000+ppq\u0000~\u0000\u0019sq\u0000~\u00004t\u0000\u0004tipoq\u0000~\u0000>sq\u0000~\u0000+ppq\u0000~\u0000\u0019sq\u0000~\u00004t\u0000\u0007versionq\u0000~"
+"\u0000>sr\u0000\"com.sun.msv.grammar.ExpressionPool\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001L\u0000\bexpTab"
+"let\u0000/Lcom/sun/msv/grammar/ExpressionPool$ClosedHash;xpsr\u0000-co"
+"m.sun.msv.grammar.ExpressionPool$ClosedHash\u00d7j\u00d0N\u00ef\u00e8\u00ed\u001c\u0003\u0000\u0003I\u0000\u0005cou"
+"ntB\u0000\rstreamVersionL\u0000\u0006parentt\u0000$Lcom/sun/msv/grammar/Expressio"
+"nPool;xp\u0000\u0000\u0000\u001d\u0001pq\u0000~\u0000\bq\u0000~\u0000\u0005q\u0000~\u0000\u000eq\u0000~\u0000?q\u0000~\u0000Fq\u0000~\u0000Mq\u0000~\u0000Tq\u0000~\u0000[q\u0000~\u0000bq"
+"\u0000~\u0000\u0007q\u0000~\u0000\nq\u0000~\u0000\u0015q\u0000~\u0000Aq\u0000~\u0000Hq\u0000~\u0000Oq\u0000~\u0000Vq\u0000~\u0000]q\u0000~\u0000dq\u0000~\u0000*q\u0000~\u0000Bq\u0000~\u0000Iq"
+"\u0000~\u0000Pq\u0000~\u0000Wq\u0000~\u0000^q\u0000~\u0000eq\u0000~\u0000\fq\u0000~\u0000\tq\u0000~\u0000\u000bq\u0000~\u0000\u0006x"));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    // State machine that fills this object from SAX events.
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------------------------");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return DocumentoTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  27 : 
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  0 : 
                        attIdx = context.getAttribute("", "tipo");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 3;
                            eatText2($value);
                            continue;
                        }
                        break;
                    case  24 : 
                        if (("observacion" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 25;
                            return ;
                        }
                        state = 27;
                        continue;
                    case  21 : 
                        if (("cod-pais" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 22;
                            return ;
                        }
                        state = 24;
                        continue;
                    case  3 : 
                        attIdx = context.getAttribute("", "version");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            state = 6;
                            eatText1($value$);
                            continue;
                        }
                        break;
                    case  18 : 
                        if (("direccion" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 19;
                            return ;
                        }
                        state = 21;
                        continue;
                    case  15 : 
                        if (("valor-id" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 16;
                            return ;
                        }
                        state = 18;
                        continue;
                    case  9 : 
                        if (("nacionalidad" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        }
                        state = 12;
                        continue;
                    case  12 : 
                        if (("tipo-id" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        state = 15;
                        continue;
                    case  6 : 
                        if (("nombre" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        state = 9;
                        continue;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        private void eatText1(final String value)
            throws SAXException
        {
            try {
                _Version = ((String)value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(final String value)
            throws SAXException
        {
            try {
                _Tipo = ((String)value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  11 : 
                        if (("nacionalidad" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  0 : 
                        attIdx = context.getAttribute("", "tipo");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 3;
                            eatText2($value);
                            continue;
                        }
                        break;
                    case  8 : 
                        if (("nombre" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  17 : 
                        if (("valor-id" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 18;
                            return ;
                        }
                        break;
                    case  26 : 
                        if (("observacion" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 27;
                            return ;
                        }
                        break;
                    case  24 : 
                        state = 27;
                        continue;
                    case  23 : 
                        if (("cod-pais" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 24;
                            return ;
                        }
                        break;
                    case  21 : 
                        state = 24;
                        continue;
                    case  20 : 
                        if (("direccion" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 21;
                            return ;
                        }
                        break;
                    case  18 : 
                        state = 21;
                        continue;
                    case  3 : 
                        attIdx = context.getAttribute("", "version");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            state = 6;
                            eatText1($value$);
                            continue;
                        }
                        break;
                    case  6 : 
                        state = 9;
                        continue;
                    case  15 : 
                        state = 18;
                        continue;
                    case  9 : 
                        state = 12;
                        continue;
                    case  14 : 
                        if (("tipo-id" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return ;
                        }
                        break;
                    case  12 : 
                        state = 15;
                        continue;
                    case  27 : 
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  18 : 
                        state = 21;
                        continue;
                    case  24 : 
                        state = 27;
                        continue;
                    case  27 : 
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  9 : 
                        state = 12;
                        continue;
                    case  12 : 
                        state = 15;
                        continue;
                    case  0 : 
                        if (("tipo" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        break;
                    case  15 : 
                        state = 18;
                        continue;
                    case  21 : 
                        state = 24;
                        continue;
                    case  3 : 
                        if (("version" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        break;
                    case  6 : 
                        state = 9;
                        continue;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  3 : 
                        attIdx = context.getAttribute("", "version");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 6;
                            eatText1($value);
                            continue;
                        }
                        break;
                    case  6 : 
                        state = 9;
                        continue;
                    case  0 : 
                        attIdx = context.getAttribute("", "tipo");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            state = 3;
                            eatText2($value$);
                            continue;
                        }
                        break;
                    case  9 : 
                        state = 12;
                        continue;
                    case  12 : 
                        state = 15;
                        continue;
                    case  2 : 
                        if (("tipo" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  15 : 
                        state = 18;
                        continue;
                    case  24 : 
                        state = 27;
                        continue;
                    case  27 : 
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  21 : 
                        state = 24;
                        continue;
                    case  5 : 
                        if (("version" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  18 : 
                        state = 21;
                        continue;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void handleText(final String value)
            throws SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  24 : 
                            state = 27;
                            continue;
                        case  25 : 
                            state = 26;
                            eatText6(value);
                            return ;
                        case  6 : 
                            state = 9;
                            continue;
                        case  0 : 
                            attIdx = context.getAttribute("", "tipo");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                state = 3;
                                eatText2($value);
                                continue;
                            }
                            return ;
                        case  3 : 
                            attIdx = context.getAttribute("", "version");
                            if (attIdx >= 0) {
                                final String $value$ = context.eatAttribute(attIdx);
                                state = 6;
                                eatText1($value$);
                                continue;
                            }
                            return ;
                        case  9 : 
                            state = 12;
                            continue;
                        case  21 : 
                            state = 24;
                            continue;
                        case  18 : 
                            state = 21;
                            continue;
                        case  15 : 
                            state = 18;
                            continue;
                        case  12 : 
                            state = 15;
                            continue;
                        case  1 : 
                            state = 2;
                            eatText2(value);
                            return ;
                        case  22 : 
                            state = 23;
                            eatText5(value);
                            return ;
                        case  4 : 
                            state = 5;
                            eatText1(value);
                            return ;
                        case  16 : 
                            state = 17;
                            eatText4(value);
                            return ;
                        case  13 : 
                            state = 14;
                            eatText3(value);
                            return ;
                        case  19 : 
                            state = 20;
                            eatText9(value);
                            return ;
                        case  10 : 
                            state = 11;
                            eatText8(value);
                            return ;
                        case  27 : 
                            revertToParentFromText(value);
                            return ;
                        case  7 : 
                            state = 8;
                            eatText7(value);
                            return ;
                        default:
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText3(final String value)
            throws SAXException
        {
            try {
                _TipoId = ((String)value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText4(final String value)
            throws SAXException
        {
            try {
                _ValorId = ((String)value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText5(final String value)
            throws SAXException
        {
            try {
                _CodPais = ((String)value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText6(final String value)
            throws SAXException
        {
            try {
                _Observacion = ((String)value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText7(final String value)
            throws SAXException
        {
            try {
                _Nombre = ((String)value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText8(final String value)
            throws SAXException
        {
            try {
                _Nacionalidad = ((String)value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText9(final String value)
            throws SAXException
        {
            try {
                _Direccion = ((String)value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
