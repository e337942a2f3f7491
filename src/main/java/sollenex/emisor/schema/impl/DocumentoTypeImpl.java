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
            context.startElement("", "");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_CodPais, "");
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
            schemaFragment = SchemaDeserializer.deserialize((""));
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
                        if (("" == ___local)&&("" == ___uri)) {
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
                        if (("" == ___local)&&("" == ___uri)) {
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
