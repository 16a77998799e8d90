/*
 * Builds an xh from an already opened JSON object: "nm" gives the name, "hd" the hidden flag and
 * "it" an array of items read by vi.a; other fields are skipped.
 */
package app.androidx;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;

import app.androidx.ge;
import app.androidx.lh;
import app.androidx.vi;
import app.androidx.xh;

public class ShapeGroupParser {
	public static xh parse( JsonReader reader, ge composition ) throws IOException {
		String name = null;
		boolean hiddenState = false;
		ArrayList<lh> items = new ArrayList<>();
		// Reads until the object has no more names; the caller must open and close the object
		// itself.
		while (reader.hasNext()) {
			switch (reader.nextName()) {
				case "nm":
					name = reader.nextString();
					break;
				case "hd":
					hiddenState = reader.nextBoolean();
					break;
				case "it":
					reader.beginArray();
					while (reader.hasNext()) {
						lh item = vi.a(reader, composition);
						// Entries for which vi.a returns null are left out of the list.
						if (item != null) {
							items.add(item);
						}
					}
					reader.endArray();
					break;
				default:
					reader.skipValue();
			}
		}
		return new xh(name, items, hiddenState);
	}
}
