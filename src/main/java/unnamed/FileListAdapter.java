/*
 * Adapter that turns a list of path strings into rows of the file manager list. getView reuses or
 * inflates a row, stripes its background by parity, and fills in an icon, a name and a
 * date-and-size line. Each row gets a touch listener and a FileItemClickListener that carry its
 * position. Row 0 is drawn as the parent-directory entry. Later rows read their path from the
 * activity's path list rather than from this adapter's own list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2022977.FileListActivity;
import cn.ralrotra.client2022977.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class FileListAdapter extends BaseAdapter {
	final FileListActivity activity;

	/**
	 * Backs getCount and getItem; getView casts each entry to String, and a null entry leaves the
	 * row unfilled.
	 */
	private ArrayList paths;

	private LayoutInflater inflater;

	private int itemLayoutRes;

	public FileListAdapter(FileListActivity activity, Context context, ArrayList paths) {
		this.activity = activity;
		this.paths = paths;
		// Fixed value that getView passes to inflate as the row layout.
		this.itemLayoutRes = 2130903073;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return paths.size();
	}

	@Override
	public final Object getItem(int position) {
		return paths.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		// A recycled convertView keeps its old state, so every visible property below is set again
		// on each call. A new row is inflated with attachToRoot false so the ListView can add it
		// itself.
		if (convertView == null) {
			view = inflater.inflate(itemLayoutRes, parent, false); 
		} else {
			view = convertView; 
		}
		String path = (String) paths.get(position);
		if (path != null) {
			// Odd positions get one color and even positions the other, so rows alternate. Both
			// branches set a color because a recycled row keeps its previous background.
			if ((position % 2) == 1)
				view.setBackgroundColor(view.getResources().getColor(R.color.bbcgray));
			else
				view.setBackgroundColor(view.getResources().getColor(R.color.base_color_text_white));
			view.setOnTouchListener(new FileItemTouchListener(this, position));

			TextView fileName = (TextView) view.findViewById(R.id.item_title);
			fileName.setVisibility(View.VISIBLE);
			// Position 0 is the entry for the parent directory
			if (position > 0) {
				// The File is built from FileListActivity's path list at this position, not from
				// the adapter's own path read above.
				File pathFile = new File((String) FileListActivity.getPaths(activity).get(position));
				if (pathFile.isDirectory()) {
					((ImageView) view.findViewById(R.id.icon)
							).setImageDrawable(view.getResources().getDrawable(R.drawable.filemgr_folder));
					(view.findViewById(R.id.item_body)).setVisibility(View.GONE);
				} else {
					((ImageView) view.findViewById(R.id.icon)
							).setImageDrawable(view.getResources().getDrawable(R.drawable.filemgr_unknown_file));
					TextView fileSize = (TextView) view.findViewById(R.id.item_body);

					String dateTime;
					Date date = new Date(pathFile.lastModified());
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(date);
					// Calendar months start at 0, hence the +1. For example, MONTH 2 prints as 03,
					// and an hour of 9 with minute 5 prints as 09:05.
					dateTime = String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d", 
							calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE), 
							calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));

					long length = pathFile.length();
					// Sizes are whole units rounded down. 900 bytes stays in bytes, 5000 bytes
					// gives 5000/1024 = 4, shown as 4KB, and 3,500,000 bytes gives 3MB.
					dateTime += "    " + 
						(length < 1024 ? String.format("%d\u5b57\u8282", length) : 
							(length >= 1024 && length < 1024 * 1024 ? String.format("%dKB", length / 1024) : 
							(length >= 1024 * 1024 ? String.format("%dMB", length / 1024 / 1024) : "")));

					fileSize.setText(dateTime);
					fileSize.setVisibility(View.VISIBLE);
				}
				fileName.setText(pathFile.getName());
			} else {
				((ImageView) view.findViewById(R.id.icon)
						).setImageDrawable(view.getResources().getDrawable(R.drawable.filemgr_parent_folder));
				fileName.setText(R.string.upper_directory);
				(view.findViewById(R.id.item_body)).setVisibility(View.GONE);
			}
			// Whichever branch ran, the name always reserves two lines and the option view stays
			// hidden.
			fileName.setMinLines(2);
			(view.findViewById(R.id.item_option)).setVisibility(View.GONE);
			// A new click listener is bound on every call, so a recycled row always carries its
			// current position.
			view.setOnClickListener(new FileItemClickListener(this, position));
		}
		return view;
	}
}
