package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2022977.OptionListActivity;

import java.util.ArrayList;

/**
 * 设置页面菜单项生成适配器
 */
public final class OptionListAdapter extends BaseAdapter {
    /**
     * Menu rows for the settings list. Each row's click action is chosen by the option's id
     * field, not by its position.
     */
    final OptionListActivity activity;
    ArrayList items = new ArrayList();
    private LayoutInflater inflater;

    /**
     * The caller's list is kept as it is, not copied, so later changes to it appear on the next
     * redraw.
     */
    public OptionListAdapter(OptionListActivity activity,
            Context context, ArrayList items) {
        super();
        this.activity = activity;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(
                "layout_inflater");
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The option's id, the same value getView switches on to choose the click
        // action.
        OptionItem option = (OptionItem) items.get(position);
        return option.id;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
    	OptionViewHolder holder;
        OptionItem option = (OptionItem) items.get(position);
        // A null entry returns the recycled view unchanged, which may be null.
        if (option == null)
            return convertView;
        // Only views carrying a holder tag are reused. Any other view is replaced by a freshly
        // inflated row.
        if (convertView != null && convertView.getTag() != null)
            holder = (OptionViewHolder) convertView.getTag();
        else {
            holder = new OptionViewHolder(this);
            convertView = inflater.inflate(2130903119, null);
            holder.title = (TextView) convertView.findViewById(2131296318);
            holder.icon = (ImageView) convertView.findViewById(2131296495);
            convertView.setTag(holder);
        }
        holder.title.setText(option.title);
        // Icons follow position ("icon_menu0", "icon_menu1", …), while click actions follow id.
        // Reordering items therefore moves icons but not actions.
        holder.icon
                .setImageResource(
                		ViewUtil.getDrawableId(activity, "icon_menu" + position));

        // An id outside 1–6 sets no listener, so a recycled row keeps its previous one.
        switch (option.id) {
        case 1:
            convertView.setOnClickListener(new OptionFirstListener(this));
            break;
        case 2:
        	convertView.setOnClickListener(new OpenSettingsListener(this));
        	break;
        case 3:
            convertView.setOnClickListener(new OptionThirdListener(this));
            break;
        case 4:
            convertView.setOnClickListener(new OptionFourthListener(this));
            break;
        case 5:
            convertView.setOnClickListener(new OptionFifthListener(this));
            break;
        case 6:
            convertView.setOnClickListener(new OptionSixthListener(this));
            break;
        }

        // Replaced on every bind so the listener carries the current position.
        convertView.setOnTouchListener(new OptionTouchListener(this, position));

        activity.backgroundView.setBackgroundResource(2130837668);
        return convertView;
    }


}
