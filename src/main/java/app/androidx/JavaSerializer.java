/*
 * Writes and reads objects with Java's built-in object streams, reporting failures through
 * ExceptionUtils instead of throwing.
 */
package app.androidx;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;

public class JavaSerializer implements Serializer {

  @Override
  public boolean serialize(OutputStream os, Object payload) {
    boolean success = true;
    ObjectOutputStream out = null;
    try {
      out = new ObjectOutputStream(os);
      out.writeObject(payload);
      // Flushing pushes any buffered object data through to os before the stream is closed.
      out.flush();
    } catch (IOException ex) {
      ExceptionUtils.handleException(ex);
      success = false;
    } finally {
      StreamUtils.closeQuietly(out);
    }
    return success;
  }

  @Override
  public <T> T deserialize(InputStream is, Type type) {
    T deserialized = null;
    ObjectInputStream in = null;
    try {
      in = new ObjectInputStream(is);
      // The cast to T is unchecked, so a payload of another type surfaces as a ClassCastException
      // at the caller; on a read failure, null is returned.
      deserialized = (T) in.readObject();
    } catch (IOException | ClassNotFoundException ex) {
      ExceptionUtils.handleException(ex);
    } finally {
      StreamUtils.closeQuietly(in);
    }
    return deserialized;
  }
}
