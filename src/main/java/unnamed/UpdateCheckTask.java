/*
 * Blocking update check whose outcome is posted to the options activity's handler. Success posts a
 * dialog with the version text and download URL, an unsuccessful status posts a failure runnable
 * with the response, and any exception posts an error runnable.
 */
package unnamed;

import cn.ralrotra.client2022977.OptionListActivity;

//进程 检查新版本
final class UpdateCheckTask implements Runnable {
	final OptionThirdListener owner;
	
	UpdateCheckTask(OptionThirdListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		try {
			OptionListActivity activity = owner.adapter.activity;
			// The URL is the base URL, then /utility/Update., the page extension, ? and the common
			// query parameters.
			String updateurl = ApiConfig.getBaseUrl(activity, "")
					+ "/utility/Update." + ApiConfig.pageExtension + "?"
					+ ApiConfig.getCommonParams(activity);

			UpdateResponse resp = new UpdateResponse(HttpUtil.request(activity,
					updateurl, 0, true, true));

			if (resp.status.success) {
				String content = owner.adapter.activity
						.getString(2131165274) + "："
						+ owner.adapter.activity
								.getString(2131165499)
						+ '\n'
						+ owner.adapter.activity
								.getString(2131165281) + "："
						+ resp.versionInfo + '\n'
						+ owner.adapter.activity
								.getString(2131165282)
						+ "："
						+ resp.updateInfo;


				owner.adapter.activity.handler
						.post(new UpdateDialogRunnable(this,
								content, resp.downloadUrl));
			} else {
				owner.adapter.activity.handler
						.post(new UpdateFailedRunnable(this,
								resp));
			}
		} catch (Exception e) {
			owner.adapter.activity.handler
					.post(new UpdateErrorRunnable(this, e));
		}
	}
}
