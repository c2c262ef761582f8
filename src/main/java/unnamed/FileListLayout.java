/*
 * Inflates the file manager container into itself and stores its ListView on the activity. It then
 * calls showDirectory first with null arguments, then with "/" and the root's listing.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2022977.FileListActivity;
import cn.ralrotra.client2022977.R;

import java.io.File;

public final class FileListLayout extends RelativeLayout {
	public FileListLayout(FileListActivity activity, Context context) {
		super(context);
		inflate(context, R.layout.filemgr_container, this);

		activity.fileListView = (ListView) findViewById(R.id.s_file_list);
		FileListActivity.showDirectory(activity, null, null);
		FileListActivity.showDirectory(activity, "/", new File("/").listFiles());
	}
}
