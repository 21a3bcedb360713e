package unnamed;

import android.database.Cursor;
import android.net.Uri;

/**
 * An interface that will provide a cursor for a given {@link Uri}
 */
public interface CursorProvider {
	/**
	 * Returns a cursor over the data found at the given uri.
	 */
	Cursor query(Uri uri);
}
