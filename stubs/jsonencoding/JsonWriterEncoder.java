package jsonencoding;

import app.descriptor.RequestEncoder;

import java.io.IOException;
import java.io.Writer;

/**
 * Declaration for the merged library pieces (GUIDE case D): Firebase Encoders' JSON encoder under an invented name. Only the members they use;
 * not rebuilt here.
 */
public interface JsonWriterEncoder extends RequestEncoder {
    void encode(Object value, Writer writer) throws IOException;
}
