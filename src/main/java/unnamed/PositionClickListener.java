package unnamed;

import android.view.View;

/**
 * A {@link View.OnClickListener} that also passes along
 * the position.
 */
public final class PositionClickListener implements View.OnClickListener {
	
	//region Fields
	
	public final OnItemClickCallback callback;
	
	/**
	 * This is fixed when the listener is made. If the item later moves, clicks still report this
	 * old position.
	 */
	public final int position;
	
	//endregion Fields
	
	//region Constructors
	
	/**
	 * Simple constructor with the callback and position
	 */
	public PositionClickListener(final OnItemClickCallback callback, final int position) {
		this.callback = callback;
		this.position = position;
	}
	
	//endregion Constructors
	
	//region Overrides
	
	@Override
	public void onClick(final View view) {
		// callback is not checked for null, so a null one fails only when the view is clicked.
		this.callback.onItemClick(this.position, view);
	}
	
	//endregion Overrides
	
	//region Inner Classes
	
	/**
	 * The callback that passes on the position of any click
	 */
	public interface OnItemClickCallback {
		
		void onItemClick(int position, View view);
		
	}
	
	//endregion Inner Classes
	
}
