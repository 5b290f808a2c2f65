/*
 * Backs an app grid from a list of AppItems: the count and items are read straight from the list,
 * the id is the position, and each cell shows the item's name and loads its icon URL through
 * Picasso.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.anti.mosquito.sound.repellent.prank.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The app grids' adapter: one cell (icon and name) per AppItem.
 */
public final class AppListAdapter extends BaseAdapter {
	Context context;
	ArrayList<AppItem> items;
	LayoutInflater inflater;

	public AppListAdapter(Context cont, ArrayList<AppItem> items) {
		super();
		this.context = cont;
		// The list is kept by reference, so items added to it later appear once the grid asks for
		// views again.
		this.items = items;
		inflater = LayoutInflater.from(context);

	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public View getView(final int pos, View view, ViewGroup parent) {
		final ViewHolder holder;
		// New rows get a holder stored in the view tag; recycled rows reuse that tag.
		if (view == null) {
			holder = new ViewHolder();
			// Inflating with a null parent means the row's root layout params are not resolved
			// against the grid.
			view = inflater.inflate(R.layout.grid_itemrow, null);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		holder.icon = view.findViewById(R.id.icon);
		holder.nameText = view.findViewById(R.id.nameText);

		holder.nameText.setText(items.get(pos).name);

		Picasso.with(context).load(items.get(pos).icon).into(holder.icon);

		return view;
	}

	final class ViewHolder {

		ImageView icon;
		TextView nameText;
	}
}
