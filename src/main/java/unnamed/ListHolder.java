/*
 * Renders a full list view's items and shares that view's items list. CListFullViewUpdateTask and
 * ActionButtonClickListener therefore change what it shows by editing or reassigning that list.
 * getView builds a status-style row only for items whose weibo type is 2. Every other item gets a
 * plain row with a title, subtitle, summary, icon, image and action button. Row widgets pass
 * clicks to small listener classes that hold this adapter and use its activity.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2022977.BaseActivity;
import cn.ralrotra.client2022977.component.MyGridImageView;
import cn.ralrotra.client2022977.view.CListFullView;

import java.util.ArrayList;

public final class ListHolder extends BaseAdapter {
   /**
    * Starts as the list returned by CListFullView.getItems. CListFullViewUpdateTask reassigns it
    * before calling notifyDataSetChanged.
    */
   ArrayList items;
   /**
    * Package-visible so the click listeners can start activities and run actions from it.
    */
   BaseActivity activity;
   private LayoutInflater inflater;
   final CListFullView listView;

   ListHolder(CListFullView listView, BaseActivity activity) {
      this.listView = listView;
      this.items = CListFullView.getItems(listView);
      this.activity = activity;
      this.inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
   }

   @Override
   public final int getCount() {
      return this.items.size();
   }

   @Override
   public final Object getItem(int position) {
      return this.items.get(position);
   }

   @Override
   public final long getItemId(int position) {
      // Item ids are just positions, so a row's id shifts when earlier rows are removed.
      return (long)position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      // Every element is cast to FeedItem, so LoadMoreFeedItem entries must be FeedItem subtypes.
      // A null element returns convertView unchanged, which may itself be null.
      FeedItem item = (FeedItem)this.items.get(position);
      View row = convertView;
      if(item == null) {
         return row;
      } else {
         // handled becomes 1 only after a type-2 row is fully bound, and while it is 0 the item
         // gets the plain layout below.
         int handled = 0;
         // A null weibo, type 0, type 1 and any type other than 2 all leave handled at 0.
         if(item.weibo != null && item.weibo.type != 0) {
            switch(item.weibo.type) {
            default:
               row = convertView;
               break;
            case 1:
               row = convertView;
               break;
            case 2:
               WeiboViewHolder holder;
               // A recycled row is reused only when its tag is a WeiboViewHolder. Plain rows set
               // no tag here, so they are not reused for this layout.
               if(convertView != null && convertView.getTag() != null && convertView.getTag() instanceof WeiboViewHolder) {
                  holder = (WeiboViewHolder)convertView.getTag();
                  row = convertView;
               } else {
                  // A new row looks up each child once and stores the holder as its tag, so later
                  // reuse skips the findViewById calls.
                  holder = new WeiboViewHolder(this, (byte)0);
                  row = this.inflater.inflate(2130903079, null);
                  holder.avatar = (ImageView)row.findViewById(2131296451);
                  holder.image = (ImageView)row.findViewById(2131296380);
                  holder.name = (TextView)row.findViewById(2131296452);
                  holder.text = (TextView)row.findViewById(2131296387);
                  holder.source = (TextView)row.findViewById(2131296378);
                  holder.repostCount = (TextView)row.findViewById(2131296385);
                  holder.commentCount = (TextView)row.findViewById(2131296386);
                  holder.retweetLayout = (RelativeLayout)row.findViewById(2131296381);
                  holder.retweetAuthor = (TextView)row.findViewById(2131296382);
                  holder.retweetText = (TextView)row.findViewById(2131296383);
                  holder.retweetImage = (ImageView)row.findViewById(2131296384);
                  row.setTag(holder);
               }

               // Each text field is hidden when its string is empty and otherwise shown as parsed
               // HTML. Both branches are needed because a reused row keeps the visibility set for
               // its previous item.
               if(!item.weibo.status.name.equals("")) {
                  holder.name.setVisibility(View.VISIBLE);
                  holder.name.setText(Html.fromHtml(item.weibo.status.name));
               } else {
                  holder.name.setVisibility(View.GONE);
               }

               if(!item.weibo.status.text.equals("")) {
                  holder.text.setVisibility(View.VISIBLE);
                  holder.text.setText(Html.fromHtml(item.weibo.status.text));
               } else {
                  holder.text.setVisibility(View.GONE);
               }

               if(!item.weibo.status.source.equals("")) {
                  holder.source.setVisibility(View.VISIBLE);
                  holder.source.setText(Html.fromHtml(item.weibo.status.source));
               } else {
                  holder.source.setVisibility(View.GONE);
               }

               // The counts are appended to label strings from resources and are not parsed as
               // HTML.
               holder.repostCount.setText(this.activity.getString(2131165214) + item.weibo.status.repostCount);
               holder.commentCount.setText(this.activity.getString(2131165213) + item.weibo.status.commentCount);
               if(!item.weibo.status.avatarUrl.equals("")) {
                  holder.avatar.setVisibility(View.VISIBLE);
                  // The avatar is requested as a square: the same 32-dip size, converted to
                  // pixels, is passed as both width and height.
                  int avatarSize = ViewUtil.dipToPx(this.activity, 32.0F);
                  this.activity.imageLoader.loadImage(this.activity, AppLog.buildImageUrl(this.activity, item.weibo.status.avatarUrl, avatarSize, avatarSize), holder.avatar, this.activity.defaultAvatar, 0, 0, null, 0);
               } else {
                  holder.avatar.setVisibility(View.GONE);
               }

               // A retweet hides the main image and shows the retweet block. Without one, the
               // block is hidden and the status's own imageUrl decides the main image.
               if(item.weibo.status.retweet != null) {
                  holder.retweetLayout.setVisibility(View.VISIBLE);
                  holder.image.setVisibility(View.GONE);
                  holder.retweetAuthor.setText("@" + item.weibo.status.retweet.author + ":");
                  holder.retweetText.setText(item.weibo.status.retweet.text);
                  if(!item.weibo.status.retweet.imageUrl.equals("")) {
                     holder.retweetImage.setVisibility(View.VISIBLE);
                     // Status images are requested 150 dip wide with height 0, unlike the square
                     // avatar.
                     int imageWidth = ViewUtil.dipToPx(this.activity, 150.0F);
                     this.activity.imageLoader.loadImage(this.activity, AppLog.buildImageUrl(this.activity, item.weibo.status.retweet.imageUrl, imageWidth, 0), holder.retweetImage, this.activity.defaultImage, 0, 0, null, 0);
                     holder.retweetImage.setClickable(true);
                     holder.retweetImage.setOnClickListener(new ExtraImageDialogClickListener(this, item));
                  } else {
                     holder.retweetImage.setVisibility(View.GONE);
                  }
               } else {
                  holder.retweetLayout.setVisibility(View.GONE);
                  if(!item.weibo.status.imageUrl.equals("")) {
                     holder.image.setVisibility(View.VISIBLE);
                     int imageWidth = ViewUtil.dipToPx(this.activity, 150.0F);
                     this.activity.imageLoader.loadImage(this.activity, AppLog.buildImageUrl(this.activity, item.weibo.status.imageUrl, imageWidth, 0), holder.image, this.activity.defaultImage, 0, 0, null, 0);
                     holder.image.setClickable(true);
                     holder.image.setOnClickListener(new ImageDialogClickListener(this, item));
                  } else {
                     holder.image.setVisibility(View.GONE);
                  }
               }

               // Status rows get WeiboTouchListener and one fixed background color, the same color
               // odd plain rows use.
               row.setOnTouchListener(new WeiboTouchListener(this));
               row.setBackgroundColor(row.getResources().getColor(2131230752));
               handled = 1;
               break;
            }
         } else {
            row = convertView;
         }

         // plain list row
         if(handled == 0) {
            AppLog.log("微博列表 view new");
            // Plain rows are inflated fresh each time and convertView is ignored, so no state from
            // a recycled row carries over.
            row = this.inflater.inflate(2130903078, null);
            // The child that the scroll listener shows while paging starts hidden here, and the
            // icon view starts visible.
            row.findViewById(2131296440).setVisibility(View.GONE);
            row.findViewById(2131296435).setVisibility(View.VISIBLE);
            if(!item.iconUrl.equals("")) {
               ImageView icon = (ImageView)row.findViewById(2131296435);
               ViewGroup.LayoutParams iconParams = icon.getLayoutParams();
               // Width and height of -2 are ViewGroup.LayoutParams.WRAP_CONTENT, so the icon takes
               // the loaded image's size.
               iconParams.width = -2;
               iconParams.height = -2;
               this.activity.imageLoader.loadImage(this.activity, AppLog.buildImageUrl(this.activity, item.iconUrl, 0, 0), icon, this.activity.defaultImage, 0, 0, null, 0);
            }

            if(!item.imageSource.equals("")) {
               MyGridImageView gridImage = (MyGridImageView)row.findViewById(2131296450);
               gridImage.setVisibility(View.VISIBLE);
               this.activity.imageLoader.loadImage(this.activity, AppLog.buildImageUrl(this.activity, item.imageSource, 90, 90), gridImage, this.activity.defaultImage, 0, 0, null, 0);
               gridImage.setClickable(true);
               // The grid shows the item's imageSource, and a click opens it in the image viewer.
               gridImage.setOnClickListener(new ImageViewerClickListener(this, item));
            } else {
               row.findViewById(2131296450).setVisibility(View.GONE);
            }

            TextView titleView = (TextView)row.findViewById(2131296425);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(Html.fromHtml(item.title));
            // Subtitle and summary are shown only when non-null and non-empty, while the title
            // view is always shown.
            if(item.subtitle != null && !item.subtitle.equals("")) {
               TextView subtitleView = (TextView)row.findViewById(2131296438);
               subtitleView.setText(Html.fromHtml(item.subtitle));
               subtitleView.setVisibility(View.VISIBLE);
            } else {
               row.findViewById(2131296438).setVisibility(View.GONE);
            }

            if(item.summary != null && !item.summary.equals("")) {
               TextView summaryView = (TextView)row.findViewById(2131296439);
               summaryView.setText(Html.fromHtml(item.summary));
               summaryView.setVisibility(View.VISIBLE);
            } else {
               row.findViewById(2131296439).setVisibility(View.GONE);
            }

            // Hidden actions are left out of the count that chooses the button form below.
            int visibleActions = 0;

            for(int index = 0; index < item.actions.size(); ++index) {
               if(!((ActionItem)item.actions.get(index)).hidden) {
                  ++visibleActions;
               }
            }

            Button actionButton = (Button)row.findViewById(2131296437);
            // Two or more visible actions get a menu button. Exactly one gets a direct button
            // titled with that action. With none the button is hidden.
            if(visibleActions > 1) {
               actionButton.setVisibility(View.VISIBLE);
               actionButton.setOnClickListener(new ActionMenuClickListener(this, item));
            } else if(visibleActions == 1) {
               // The loop stops at the first action that is not hidden, which is the only one
               // because the count is exactly 1.
               for(int index = 0; index < item.actions.size(); ++index) {
                  if(!((ActionItem)item.actions.get(index)).hidden) {
                     actionButton.setVisibility(View.VISIBLE);
                     actionButton.setText(((ActionItem)item.actions.get(index)).title);
                     ActionItem action = (ActionItem)item.actions.get(index);
                     actionButton.setOnClickListener(new ActionButtonClickListener(this, action, item));
                     break;
                  }
               }
            } else {
               actionButton.setVisibility(View.GONE);
            }

            // Example: positions 0, 2 and 4 get one background color, and positions 1 and 3 get
            // the color status rows use.
            row.setOnTouchListener(new RowTouchListener(this, position));
            if(position % 2 == 1) {
               row.setBackgroundColor(row.getResources().getColor(2131230752));
            } else {
               row.setBackgroundColor(row.getResources().getColor(2131230753));
            }
         }

         // CListFullViewUpdateTask appends a load-more placeholder when more pages remain. It is
         // set up for clicking only while no load is running, and during a load it keeps the plain
         // binding without a click listener from this block.
         if(item instanceof LoadMoreFeedItem) {
            if(!CListFullView.isLoading(this.listView)) {
               ((ImageView)row.findViewById(2131296435)).setImageResource(2130837715);
               TextView moreText = (TextView)row.findViewById(2131296425);
               moreText.setVisibility(View.VISIBLE);
               moreText.setText(Html.fromHtml(item.title));
               // The subtitle is hidden again because the plain binding may have shown it.
               row.findViewById(2131296438).setVisibility(View.GONE);
               row.setOnClickListener(new LoadMoreClickListener(this));
            }
         } else {
            // Every other item, status rows included, is opened through ItemClickListener on
            // click.
            row.setClickable(true);
            row.setOnClickListener(new ItemClickListener(this, item));
         }

         return row;
      }
   }

}
