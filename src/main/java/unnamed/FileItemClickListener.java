/*
 * Reacts to a tap on one row of the file list, using the position it was created with to look up
 * that row's path in the activity's path list. Row 0 moves up to the parent of the stored path,
 * and a directory row opens that directory. A file row asks for confirmation before the path goes
 * to OpenFileConfirmListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2022977.FileListActivity;
import cn.ralrotra.client2022977.R;

import java.io.File;

final class FileItemClickListener implements View.OnClickListener {
	final FileListAdapter adapter;

	private int position;

	FileItemClickListener(FileListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		// Taps are ignored when the activity's path list no longer reaches this position, for
		// example after it was replaced by a shorter list.
		if (FileListActivity.getPaths(adapter.activity).size() > this.position) {
			if (this.position == 0) {
				File pathFile = new File((String) FileListActivity.getPaths(adapter.activity).get(position));
				// A path with no parent, such as "/", has no directory above it, so the tap does
				// nothing.
				if (pathFile.getParent() != null)
					FileListActivity.showDirectory(adapter.activity, pathFile.getParent(), pathFile.getParentFile().listFiles());
			} else {
				File pathFile = new File((String) FileListActivity.getPaths(adapter.activity).get(position));
				if (pathFile.isDirectory()) {
					// The directory is shown by its absolute path together with its current
					// listing.
					FileListActivity.showDirectory(adapter.activity, pathFile.getAbsolutePath(), pathFile.listFiles());
				} else {
					final String absolutePath = (String) FileListActivity.getPaths(adapter.activity).get(position);
					new AlertDialog.Builder(view.getContext()
							).setIcon(R.drawable.ic_launcher).setTitle(R.string.app_name
							).setMessage(R.string.confirmopenfile).setPositiveButton(
									R.string.Btn_OK, new OpenFileConfirmListener(this, absolutePath)
							).setNegativeButton(R.string.Btn_Cancel, new OpenFileCancelListener(this)
					).show();
				}
			}
		}
	}
}
