/*
 * Callback for a RecyclerView item that was removed at a position or moved from one position to
 * another.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerItemCallback {
  void onItemRemoved(RecyclerView view, int adapterPosition);
  void onItemMoved(RecyclerView view, int fromPosition, int toPosition);
}
