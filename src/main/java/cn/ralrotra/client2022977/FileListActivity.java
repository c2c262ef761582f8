/*
 * Holds the paths now listed and builds a new adapter over them on each showDirectory call.
 */
package cn.ralrotra.client2022977;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.FileListAdapter;
import unnamed.FileListLayout;

/**
 * 文件浏览：从根目录起浏览，第一行返回上级目录，选中的文件交回表单（请求码 3）或直接打开
 */
public class FileListActivity extends Activity {
	public ListView fileListView;
	private ArrayList paths = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new FileListLayout(this, this));
	}

	public static ArrayList getPaths(FileListActivity a) {
		return a.paths;
	}

	// 第一项是当前目录本身（点击返回上级），其后是目录下的文件
	public static void showDirectory(FileListActivity a, String path, File[] files) {
		a.paths.clear();
		// A null path leaves an empty list and keeps the old title.
		if (path != null) {
			a.paths.add(path);
			if (files != null) {
				// Files sort by pathname, case-sensitively, so "B.txt" comes before "a.txt". A
				// null array, such as for an unreadable directory, lists only the directory row.
				Arrays.sort(files);
				for (File f : files)
					a.paths.add(f.getAbsolutePath());
			}
			a.setTitle(path);
		}
		// fileListView must already be set before the first call.
		a.fileListView.setAdapter(new FileListAdapter(a, a, a.paths));
	}
}
