/*
 * Fills the map card screen from the activity's current card. It requests the logo image at the
 * activity's image width and height, sets the title, address, date and phone text, makes the phone
 * row open the dialer and titles the page. It sets views directly, so it has to run on the UI
 * thread, and MapCardLayout must already have registered those views.
 */
package unnamed;

import cn.ralrotra.client2022977.MapCardActivity;

public final class MapCardTask implements Runnable{
	final MapCardActivity activity;

	public MapCardTask(MapCardActivity mapcardActivity){
		this.activity = mapcardActivity;
	}


	@Override
	public final void run() {

		activity.imageLoader.loadImage(activity, 
				AppLog.buildImageUrl(activity, MapCardActivity.getMapCard(this.activity).imageUrl, MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity)), 
    			MapCardActivity.getLogoView(activity), 
    			activity.handler, 
    			0, 
    			0, 
    			null, 
    			0);
		
		MapCardActivity.getTitleView(this.activity).setText( MapCardActivity.getMapCard(this.activity).title);
		MapCardActivity.getAddressView(this.activity).setText( MapCardActivity.getMapCard(this.activity).address);
		MapCardActivity.getDateView(this.activity).setText( MapCardActivity.getMapCard(this.activity).date);
		MapCardActivity.getTelView(this.activity).setText( MapCardActivity.getMapCard(this.activity).tel);
		// Attached after the text is set, so a tap dials the number the row now shows.
		MapCardActivity.getTelLayout(this.activity).setOnClickListener(new DialPhoneListener(this));
		activity.setPageTitle(MapCardActivity.getMapCard(this.activity).title, null);

	}
}
