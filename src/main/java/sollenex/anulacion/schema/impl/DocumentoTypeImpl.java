package sollenex.anulacion.schema.impl;

public class DocumentoTypeImpl implements sollenex.anulacion.schema.DocumentoType, com.sun.xml.bind.JAXBObject, sollenex.anulacion.schema.impl.runtime.UnmarshallableObject, sollenex.anulacion.schema.impl.runtime.XMLSerializable, sollenex.anulacion.schema.impl.runtime.ValidatableObject
{

    protected java.lang.String _NumeroReferencia;
    protected java.lang.String _Tipo;
    protected java.lang.String _Version;
    protected java.lang.String _IdDocumentoServidor;
    protected sollenex.anulacion.schema.DocumentoType.ParticipacionesType _Participaciones;
    protected sollenex.anulacion.schema.DocumentoType.ObservacionesType _Observaciones;
    protected java.lang.String _TipoAccion;
    public final static java.lang.Class version = (sollenex.anulacion.schema.impl.JAXBVersion.class);

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (sollenex.anulacion.schema.DocumentoType.class);
    }

    public java.lang.String getNumeroReferencia() {
        return _NumeroReferencia;
    }

    public void setNumeroReferencia(java.lang.String value) {
        _NumeroReferencia = value;
    }

    public java.lang.String getTipo() {
        return _Tipo;
    }

    public void setTipo(java.lang.String value) {
        _Tipo = value;
    }

    public java.lang.String getVersion() {
        return _Version;
    }

    public void setVersion(java.lang.String value) {
        _Version = value;
    }

    public java.lang.String getIdDocumentoServidor() {
        return _IdDocumentoServidor;
    }

    public void setIdDocumentoServidor(java.lang.String value) {
        _IdDocumentoServidor = value;
    }

    public sollenex.anulacion.schema.DocumentoType.ParticipacionesType getParticipaciones() {
        return _Participaciones;
    }

    public void setParticipaciones(sollenex.anulacion.schema.DocumentoType.ParticipacionesType value) {
        _Participaciones = value;
    }

    public sollenex.anulacion.schema.DocumentoType.ObservacionesType getObservaciones() {
        return _Observaciones;
    }

    public void setObservaciones(sollenex.anulacion.schema.DocumentoType.ObservacionesType value) {
        _Observaciones = value;
    }

    public java.lang.String getTipoAccion() {
        return _TipoAccion;
    }

    public void setTipoAccion(java.lang.String value) {
        _TipoAccion = value;
    }

    public sollenex.anulacion.schema.impl.runtime.UnmarshallingEventHandler createUnmarshaller(sollenex.anulacion.schema.impl.runtime.UnmarshallingContext context) {
        return new sollenex.anulacion.schema.impl.DocumentoTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(sollenex.anulacion.schema.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startElement("", "tipo-accion");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_TipoAccion, "TipoAccion");
        } catch (java.lang.Exception e) {
            sollenex.anulacion.schema.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "id-documento-servidor");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_IdDocumentoServidor, "IdDocumentoServidor");
        } catch (java.lang.Exception e) {
            sollenex.anulacion.schema.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "numero-referencia");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_NumeroReferencia, "NumeroReferencia");
        } catch (java.lang.Exception e) {
            sollenex.anulacion.schema.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "Participaciones");
        context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Participaciones), "Participaciones");
        context.endNamespaceDecls();
        context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Participaciones), "Participaciones");
        context.endAttributes();
        context.childAsBody(((com.sun.xml.bind.JAXBObject) _Participaciones), "Participaciones");
        context.endElement();
        context.startElement("", "Observaciones");
        context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Observaciones), "Observaciones");
        context.endNamespaceDecls();
        context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Observaciones), "Observaciones");
        context.endAttributes();
        context.childAsBody(((com.sun.xml.bind.JAXBObject) _Observaciones), "Observaciones");
        context.endElement();
    }

    public void serializeAttributes(sollenex.anulacion.schema.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startAttribute("", "tipo");
        try {
            context.text(_Tipo, "Tipo");
        } catch (java.lang.Exception e) {
            sollenex.anulacion.schema.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        context.startAttribute("", "version");
        try {
            context.text(_Version, "Version");
        } catch (java.lang.Exception e) {
            sollenex.anulacion.schema.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    public void serializeURIs(sollenex.anulacion.schema.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (sollenex.anulacion.schema.DocumentoType.class);
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
              "");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    private static com.sun.msv.grammar.Grammar schemaFragment;

    public static class ObservacionesTypeImpl implements sollenex.anulacion.schema.DocumentoType.ObservacionesType, com.sun.xml.bind.JAXBObject, sollenex.anulacion.schema.impl.runtime.UnmarshallableObject, sollenex.anulacion.schema.impl.runtime.XMLSerializable, sollenex.anulacion.schema.impl.runtime.ValidatableObject
    {

        protected com.sun.xml.bind.util.ListImpl _Observacion;
        public final static java.lang.Class version = (sollenex.anulacion.schema.impl.JAXBVersion.class);

        private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
            return (sollenex.anulacion.schema.DocumentoType.ObservacionesType.class);
        }

        protected com.sun.xml.bind.util.ListImpl _getObservacion() {
            if (_Observacion == null) {
                _Observacion = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
            }
            return _Observacion;
        }

        public java.util.List getObservacion() {
            return _getObservacion();
        }

        public sollenex.anulacion.schema.impl.runtime.UnmarshallingEventHandler createUnmarshaller(sollenex.anulacion.schema.impl.runtime.UnmarshallingContext context) {
            return new sollenex.anulacion.schema.impl.DocumentoTypeImpl.ObservacionesTypeImpl.Unmarshaller(context);
        }

        public void serializeBody(sollenex.anulacion.schema.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            int idx1 = 0;
            int len1 = ((_Observacion) == null ? 0 : _Observacion.size());
            for (; idx1 != len1; idx1 += 1) {
                context.startElement("", "observacion");
                int idx_0 = idx1;
                context.childAsURIs(((com.sun.xml.bind.JAXBObject)_Observacion.get(idx_0++)), "Observacion");
                context.endNamespaceDecls();
                int idx_1 = idx1;
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject)_Observacion.get(idx_1++)), "Observacion");
                context.endAttributes();
                context.childAsBody(((com.sun.xml.bind.JAXBObject)_Observacion.get(idx1)), "Observacion");
                context.endElement();
            }
        }

        public void serializeAttributes(sollenex.anulacion.schema.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            int idx1 = 0;
            int len1 = ((_Observacion) == null ? 0 : _Observacion.size());
            for (; idx1 != len1; idx1 += 1) {
            }
        }

        public void serializeURIs(sollenex.anulacion.schema.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            int idx1 = 0;
            int len1 = ((_Observacion) == null ? 0 : _Observacion.size());
            for (; idx1 != len1; idx1 += 1) {
            }
        }

        public java.lang.Class getPrimaryInterface() {
            return (sollenex.anulacion.schema.DocumentoType.ObservacionesType.class);
        }

        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                  "");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        private static com.sun.msv.grammar.Grammar schemaFragment;

        public static class ObservacionTypeImpl implements sollenex.anulacion.schema.DocumentoType.ObservacionesType.ObservacionType, com.sun.xml.bind.JAXBObject, sollenex.anulacion.schema.impl.runtime.UnmarshallableObject, sollenex.anulacion.schema.impl.runtime.XMLSerializable, sollenex.anulacion.schema.impl.runtime.ValidatableObject
        {

            protected java.lang.String _Nombre;
            protected java.lang.String _Contenido;
            public final static java.lang.Class version = (sollenex.anulacion.schema.impl.JAXBVersion.class);

            private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
                return (sollenex.anulacion.schema.DocumentoType.ObservacionesType.ObservacionType.class);
            }

            public java.lang.String getNombre() {
                return _Nombre;
            }

            public void setNombre(java.lang.String value) {
                _Nombre = value;
            }

            public java.lang.String getContenido() {
                return _Contenido;
            }

            public void setContenido(java.lang.String value) {
                _Contenido = value;
            }

            public sollenex.anulacion.schema.impl.runtime.UnmarshallingEventHandler createUnmarshaller(sollenex.anulacion.schema.impl.runtime.UnmarshallingContext context) {
                return new sollenex.anulacion.schema.impl.DocumentoTypeImpl.ObservacionesTypeImpl.ObservacionTypeImpl.Unmarshaller(context);
            }

            public void serializeBody(sollenex.anulacion.schema.impl.runtime.XMLSerializer context)
                throws org.xml.sax.SAXException
            {
                context.startElement("", "nombre");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(_Nombre, "Nombre");
                } catch (java.lang.Exception e) {
                    sollenex.anulacion.schema.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
                context.startElement("", "contenido");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(_Contenido, "Contenido");
                } catch (java.lang.Exception e) {
                    sollenex.anulacion.schema.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
            }

            public void serializeAttributes(sollenex.anulacion.schema.impl.runtime.XMLSerializer context)
                throws org.xml.sax.SAXException
            {
            }

            public void serializeURIs(sollenex.anulacion.schema.impl.runtime.XMLSerializer context)
                throws org.xml.sax.SAXException
            {
            }

            public java.lang.Class getPrimaryInterface() {
                return (sollenex.anulacion.schema.DocumentoType.ObservacionesType.ObservacionType.class);
            }

            public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
                if (schemaFragment == null) {
                    schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                      "");
                }
                return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
            }

            private static com.sun.msv.grammar.Grammar schemaFragment;

            public class Unmarshaller
                extends sollenex.anulacion.schema.impl.runtime.AbstractUnmarshallingEventHandlerImpl
            {


                public Unmarshaller(sollenex.anulacion.schema.impl.runtime.UnmarshallingContext context) {
                    super(context, "-------");
                }

                protected Unmarshaller(sollenex.anulacion.schema.impl.runtime.UnmarshallingContext context, int startState) {
                    this(context);
                    state = startState;
                }

                public java.lang.Object owner() {
                    return (ObservacionTypeImpl.this);
                }

                public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
                    throws org.xml.sax.SAXException
                {
                    switch (state) {
                        case  0 :
                            if (("nombre" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, true);
                                state = 1;
                                return ;
                            }
                            break;
                        case  3 :
                            if (("contenido" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, true);
                                state = 4;
                                return ;
                            }
                            break;
                        case  6 :
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        default:
                            break;
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
                }

                public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                    throws org.xml.sax.SAXException
                {
                    switch (state) {
                        case  2 :
                            if (("nombre" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                state = 3;
                                return ;
                            }
                            break;
                        case  5 :
                            if (("contenido" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                state = 6;
                                return ;
                            }
                            break;
                        case  6 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        default:
                            break;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                }

                public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                    throws org.xml.sax.SAXException
                {
                    switch (state) {
                        case  6 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        default:
                            super.enterAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                }

                public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                    throws org.xml.sax.SAXException
                {
                    switch (state) {
                        case  6 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        default:
                            super.leaveAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                }

                public void handleText(java.lang.String value)
                    throws org.xml.sax.SAXException
                {
                    try {
                        switch (state) {
                            case  1 :
                                state = 2;
                                eatText2(value);
                                return ;
                            case  4 :
                                state = 5;
                                eatText1(value);
                                return ;
                            case  6 :
                                revertToParentFromText(value);
                                return ;
                            default:
                                return ;
                        }
                    } catch (java.lang.RuntimeException e) {
                        handleUnexpectedTextException(value, e);
                    }
                }

                private void eatText1(java.lang.String value)
                    throws org.xml.sax.SAXException
                {
                    try {
                        _Contenido = ((java.lang.String) value);
                    } catch (java.lang.Exception e) {
                        handleParseConversionException(e);
                    }
                }

                private void eatText2(java.lang.String value)
                    throws org.xml.sax.SAXException
                {
                    try {
                        _Nombre = ((java.lang.String) value);
                    } catch (java.lang.Exception e) {
                        handleParseConversionException(e);
                    }
                }

            }

        }

        public class Unmarshaller
            extends sollenex.anulacion.schema.impl.runtime.AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(sollenex.anulacion.schema.impl.runtime.UnmarshallingContext context) {
                super(context, "----");
            }

            protected Unmarshaller(sollenex.anulacion.schema.impl.runtime.UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public java.lang.Object owner() {
                return (ObservacionesTypeImpl.this);
            }

            public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
                throws org.xml.sax.SAXException
            {
                switch (state) {
                    case  0 :
                        if (("observacion" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break;
                    case  1 :
                        if (("nombre" == ___local)&&("" == ___uri)) {
                            _getObservacion().add(((ObservacionTypeImpl) spawnChildFromEnterElement((sollenex.anulacion.schema.impl.DocumentoTypeImpl.ObservacionesTypeImpl.ObservacionTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    case  3 :
                        if (("observacion" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default:
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                switch (state) {
                    case  2 :
                        if (("observacion" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                switch (state) {
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }

            public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                switch (state) {
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }

            public void handleText(java.lang.String value)
                throws org.xml.sax.SAXException
            {
                try {
                    switch (state) {
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                    }
                } catch (java.lang.RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

    public static class ParticipacionesTypeImpl implements sollenex.anulacion.schema.DocumentoType.ParticipacionesType, com.sun.xml.bind.JAXBObject, sollenex.anulacion.schema.impl.runtime.UnmarshallableObject, sollenex.anulacion.schema.impl.runtime.XMLSerializable, sollenex.anulacion.schema.impl.runtime.ValidatableObject
    {

        protected sollenex.anulacion.schema.DocumentoType.ParticipacionesType.ParticipacionType _Participacion;
        public final static java.lang.Class version = (sollenex.anulacion.schema.impl.JAXBVersion.class);

        private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
            return (sollenex.anulacion.schema.DocumentoType.ParticipacionesType.class);
        }

        public sollenex.anulacion.schema.DocumentoType.ParticipacionesType.ParticipacionType getParticipacion() {
            return _Participacion;
        }

        public void setParticipacion(sollenex.anulacion.schema.DocumentoType.ParticipacionesType.ParticipacionType value) {
            _Participacion = value;
        }

        public sollenex.anulacion.schema.impl.runtime.UnmarshallingEventHandler createUnmarshaller(sollenex.anulacion.schema.impl.runtime.UnmarshallingContext context) {
            return new sollenex.anulacion.schema.impl.DocumentoTypeImpl.ParticipacionesTypeImpl.Unmarshaller(context);
        }

        public void serializeBody(sollenex.anulacion.schema.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            context.startElement("", "participacion");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Participacion), "Participacion");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Participacion), "Participacion");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Participacion), "Participacion");
            context.endElement();
        }

        public void serializeAttributes(sollenex.anulacion.schema.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
        }

        public void serializeURIs(sollenex.anulacion.schema.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
        }

        public java.lang.Class getPrimaryInterface() {
            return (sollenex.anulacion.schema.DocumentoType.ParticipacionesType.class);
        }

        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                  "");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        private static com.sun.msv.grammar.Grammar schemaFragment;

        public static class ParticipacionTypeImpl implements sollenex.anulacion.schema.DocumentoType.ParticipacionesType.ParticipacionType, com.sun.xml.bind.JAXBObject, sollenex.anulacion.schema.impl.runtime.UnmarshallableObject, sollenex.anulacion.schema.impl.runtime.XMLSerializable, sollenex.anulacion.schema.impl.runtime.ValidatableObject
        {

            protected java.lang.String _TipoId;
            protected java.lang.String _ValorId;
            protected java.lang.String _Nombre;
            public final static java.lang.Class version = (sollenex.anulacion.schema.impl.JAXBVersion.class);

            private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
                return (sollenex.anulacion.schema.DocumentoType.ParticipacionesType.ParticipacionType.class);
            }

            public java.lang.String getTipoId() {
                return _TipoId;
            }

            public void setTipoId(java.lang.String value) {
                _TipoId = value;
            }

            public java.lang.String getValorId() {
                return _ValorId;
            }

            public void setValorId(java.lang.String value) {
                _ValorId = value;
            }

            public java.lang.String getNombre() {
                return _Nombre;
            }

            public void setNombre(java.lang.String value) {
                _Nombre = value;
            }

            public sollenex.anulacion.schema.impl.runtime.UnmarshallingEventHandler createUnmarshaller(sollenex.anulacion.schema.impl.runtime.UnmarshallingContext context) {
                return new sollenex.anulacion.schema.impl.DocumentoTypeImpl.ParticipacionesTypeImpl.ParticipacionTypeImpl.Unmarshaller(context);
            }

            public void serializeBody(sollenex.anulacion.schema.impl.runtime.XMLSerializer context)
                throws org.xml.sax.SAXException
            {
                context.startElement("", "nombre");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(_Nombre, "Nombre");
                } catch (java.lang.Exception e) {
                    sollenex.anulacion.schema.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
                context.startElement("", "tipo-id");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(_TipoId, "TipoId");
                } catch (java.lang.Exception e) {
                    sollenex.anulacion.schema.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
                context.startElement("", "valor-id");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(_ValorId, "ValorId");
                } catch (java.lang.Exception e) {
                    sollenex.anulacion.schema.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
            }

            public void serializeAttributes(sollenex.anulacion.schema.impl.runtime.XMLSerializer context)
                throws org.xml.sax.SAXException
            {
            }

            public void serializeURIs(sollenex.anulacion.schema.impl.runtime.XMLSerializer context)
                throws org.xml.sax.SAXException
            {
            }

            public java.lang.Class getPrimaryInterface() {
                return (sollenex.anulacion.schema.DocumentoType.ParticipacionesType.ParticipacionType.class);
            }

            public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
                if (schemaFragment == null) {
                    schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                      "");
                }
                return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
            }

            private static com.sun.msv.grammar.Grammar schemaFragment;

            public class Unmarshaller
                extends sollenex.anulacion.schema.impl.runtime.AbstractUnmarshallingEventHandlerImpl
            {


                public Unmarshaller(sollenex.anulacion.schema.impl.runtime.UnmarshallingContext context) {
                    super(context, "----------");
                }

                protected Unmarshaller(sollenex.anulacion.schema.impl.runtime.UnmarshallingContext context, int startState) {
                    this(context);
                    state = startState;
                }

                public java.lang.Object owner() {
                    return (ParticipacionTypeImpl.this);
                }

                public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
                    throws org.xml.sax.SAXException
                {
                    switch (state) {
                        case  0 :
                            if (("nombre" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, true);
                                state = 1;
                                return ;
                            }
                            break;
                        case  3 :
                            if (("tipo-id" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, true);
                                state = 4;
                                return ;
                            }
                            break;
                        case  6 :
                            if (("valor-id" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, true);
                                state = 7;
                                return ;
                            }
                            break;
                        case  9 :
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        default:
                            break;
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
                }

                public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                    throws org.xml.sax.SAXException
                {
                    switch (state) {
                        case  2 :
                            if (("nombre" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                state = 3;
                                return ;
                            }
                            break;
                        case  5 :
                            if (("tipo-id" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                state = 6;
                                return ;
                            }
                            break;
                        case  8 :
                            if (("valor-id" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                state = 9;
                                return ;
                            }
                            break;
                        case  9 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        default:
                            break;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                }

                public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                    throws org.xml.sax.SAXException
                {
                    switch (state) {
                        case  9 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        default:
                            super.enterAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                }

                public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                    throws org.xml.sax.SAXException
                {
                    switch (state) {
                        case  9 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        default:
                            super.leaveAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                }

                public void handleText(java.lang.String value)
                    throws org.xml.sax.SAXException
                {
                    try {
                        switch (state) {
                            case  1 :
                                state = 2;
                                eatText3(value);
                                return ;
                            case  4 :
                                state = 5;
                                eatText1(value);
                                return ;
                            case  7 :
                                state = 8;
                                eatText2(value);
                                return ;
                            case  9 :
                                revertToParentFromText(value);
                                return ;
                            default:
                                return ;
                        }
                    } catch (java.lang.RuntimeException e) {
                        handleUnexpectedTextException(value, e);
                    }
                }

                private void eatText1(java.lang.String value)
                    throws org.xml.sax.SAXException
                {
                    try {
                        _TipoId = ((java.lang.String) value);
                    } catch (java.lang.Exception e) {
                        handleParseConversionException(e);
                    }
                }

                private void eatText2(java.lang.String value)
                    throws org.xml.sax.SAXException
                {
                    try {
                        _ValorId = ((java.lang.String) value);
                    } catch (java.lang.Exception e) {
                        handleParseConversionException(e);
                    }
                }

                private void eatText3(java.lang.String value)
                    throws org.xml.sax.SAXException
                {
                    try {
                        _Nombre = ((java.lang.String) value);
                    } catch (java.lang.Exception e) {
                        handleParseConversionException(e);
                    }
                }

            }

        }

        public class Unmarshaller
            extends sollenex.anulacion.schema.impl.runtime.AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(sollenex.anulacion.schema.impl.runtime.UnmarshallingContext context) {
                super(context, "----");
            }

            protected Unmarshaller(sollenex.anulacion.schema.impl.runtime.UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public java.lang.Object owner() {
                return (ParticipacionesTypeImpl.this);
            }

            public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
                throws org.xml.sax.SAXException
            {
                switch (state) {
                    case  0 :
                        if (("participacion" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break;
                    case  1 :
                        if (("nombre" == ___local)&&("" == ___uri)) {
                            _Participacion = ((ParticipacionTypeImpl) spawnChildFromEnterElement((sollenex.anulacion.schema.impl.DocumentoTypeImpl.ParticipacionesTypeImpl.ParticipacionTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default:
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                switch (state) {
                    case  2 :
                        if (("participacion" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                switch (state) {
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }

            public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                switch (state) {
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }

            public void handleText(java.lang.String value)
                throws org.xml.sax.SAXException
            {
                try {
                    switch (state) {
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                    }
                } catch (java.lang.RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

    public class Unmarshaller
        extends sollenex.anulacion.schema.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(sollenex.anulacion.schema.impl.runtime.UnmarshallingContext context) {
            super(context, "----------------------");
        }

        protected Unmarshaller(sollenex.anulacion.schema.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return (DocumentoTypeImpl.this);
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            // consumes the pending "tipo" and "version" attributes before matching child elements
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "tipo");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(v);
                            continue;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "version");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            state = 6;
                            eatText2(v);
                            continue;
                        }
                        break;
                    case  6 :
                        if (("tipo-accion" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        break;
                    case  9 :
                        if (("id-documento-servidor" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        }
                        break;
                    case  12 :
                        if (("numero-referencia" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        break;
                    case  15 :
                        if (("Participaciones" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 16;
                            return ;
                        }
                        break;
                    case  16 :
                        if (("participacion" == ___local)&&("" == ___uri)) {
                            _Participaciones = ((ParticipacionesTypeImpl) spawnChildFromEnterElement((sollenex.anulacion.schema.impl.DocumentoTypeImpl.ParticipacionesTypeImpl.class), 17, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  18 :
                        if (("Observaciones" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 19;
                            return ;
                        }
                        break;
                    case  19 :
                        if (("observacion" == ___local)&&("" == ___uri)) {
                            _Observaciones = ((ObservacionesTypeImpl) spawnChildFromEnterElement((sollenex.anulacion.schema.impl.DocumentoTypeImpl.ObservacionesTypeImpl.class), 20, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  21 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default:
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Tipo = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Version = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "tipo");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(v);
                            continue;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "version");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            state = 6;
                            eatText2(v);
                            continue;
                        }
                        break;
                    case  8 :
                        if (("tipo-accion" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  11 :
                        if (("id-documento-servidor" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  14 :
                        if (("numero-referencia" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return ;
                        }
                        break;
                    case  17 :
                        if (("Participaciones" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 18;
                            return ;
                        }
                        break;
                    case  20 :
                        if (("Observaciones" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 21;
                            return ;
                        }
                        break;
                    case  21 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  0 :
                    if (("tipo" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return ;
                    }
                    break;
                case  3 :
                    if (("version" == ___local)&&("" == ___uri)) {
                        state = 4;
                        return ;
                    }
                    break;
                case  21 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "tipo");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(v);
                            continue;
                        }
                        break;
                    case  2 :
                        if (("tipo" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "version");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            state = 6;
                            eatText2(v);
                            continue;
                        }
                        break;
                    case  5 :
                        if (("version" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  21 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "tipo");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                state = 3;
                                eatText1(v);
                                continue;
                            }
                            return ;
                        case  1 :
                            state = 2;
                            eatText1(value);
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "version");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                state = 6;
                                eatText2(v);
                                continue;
                            }
                            return ;
                        case  4 :
                            state = 5;
                            eatText2(value);
                            return ;
                        case  7 :
                            state = 8;
                            eatText3(value);
                            return ;
                        case  10 :
                            state = 11;
                            eatText5(value);
                            return ;
                        case  13 :
                            state = 14;
                            eatText4(value);
                            return ;
                        case  21 :
                            revertToParentFromText(value);
                            return ;
                        default:
                            return ;
                    }
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText3(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _TipoAccion = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText4(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _NumeroReferencia = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText5(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _IdDocumentoServidor = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
