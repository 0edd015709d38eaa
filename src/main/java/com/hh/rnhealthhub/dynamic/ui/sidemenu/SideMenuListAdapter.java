/*
 * Feeds the side menu's expandable list from a flat list of BaseModuleItem groups. Each group must
 * be a SideMenuItem; its type string picks one of two group views, a SideListGroupItemRow for
 * "listWithText" or a SideListGroupSeparator for "listWithSeparator", and it is styled through
 * setDataToView. Children are the group's SideSubMenuItem entries, shown by inflating
 * sub_menu_item_row and setting its localized title. Ids are plain positions, so they are reported
 * as unstable.
 */
package com.hh.rnhealthhub.dynamic.ui.sidemenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.module.items.BaseModuleItem;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.module.items.SideMenuItem;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.module.items.SideSubMenuItem;
import com.hh.rnhealthhub.localization.dynamic.LocalizationManager;

import java.util.List;

public class SideMenuListAdapter extends BaseExpandableListAdapter {

    private Context          context;
    private List<BaseModuleItem> items;

    public SideMenuListAdapter(Context context, List<BaseModuleItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Assumes getSubMenu is non-null; getChildrenCount returns 0 for a null submenu, so the
        // list does not ask for children of such a group.
        SideMenuItem menuItem = (SideMenuItem) items.get(groupPosition);
        return menuItem.getSubMenu().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final SideSubMenuItem menuItem = (SideSubMenuItem) getChild(groupPosition, childPosition);
        // A recycled child row is reused and only its text is reset; inflating with a null parent
        // drops the layout root's own layout params.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.sub_menu_item_row, null);
        }

        TextView txtListChild = convertView.findViewById(R.id.lblListItem);
        txtListChild.setText(LocalizationManager.getString(menuItem.getTitle()));
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        SideMenuItem menuItem = (SideMenuItem) items.get(groupPosition);
        if(menuItem.getSubMenu() != null) {
            return menuItem.getSubMenu().size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Maps the type string to a view type within the two that getGroupTypeCount declares, so
     * "listWithSeparator" gives 1; any other string gives -1, and a null type throws
     * NullPointerException.
     */
    @Override
    public int getGroupType(int groupPosition) {
        BaseModuleItem groupEntity = (BaseModuleItem) getGroup(groupPosition);
        String itemType = groupEntity.getType();

        if (itemType.equals("listWithText"))
            return 0;
        else if (itemType.equals("listWithSeparator"))
            return 1;
            
        return -1;
    }

    @Override
    public int getGroupTypeCount() {
        return 2; // text and separator groups
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The SideMenuItem cast happens before the type check, so every group, whatever its type,
        // must be a SideMenuItem.
        final SideMenuItem menuItem = (SideMenuItem) getGroup(groupPosition);
        int type = getGroupType(groupPosition);

        switch (type) {
            case 0: //text menu
                final GroupTextViewHolder holder;
                // The list hands back only views of the same group type, so the tag is the holder
                // that was stored when this kind of view was created.
                if (convertView == null) {
                    convertView = new SideListGroupItemRow(context);
                    holder = new GroupTextViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (GroupTextViewHolder) convertView.getTag();
                }

                holder.textRow.setDataToView(menuItem);
                return convertView;
            case 1: //separator
                final GroupSeparatorViewHolder separatorViewHolder;
                if (convertView == null) {
                    convertView = new SideListGroupSeparator(context);
                    separatorViewHolder = new GroupSeparatorViewHolder(convertView);
                    convertView.setTag(separatorViewHolder);
                } else {
                    separatorViewHolder = (GroupSeparatorViewHolder) convertView.getTag();
                }

                separatorViewHolder.separatorView.setDataToView(menuItem);
                return convertView;
            default:
                break;
        }
        // Groups of an unrecognised type get an empty view.
        return new View(context);
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, which shift when the list changes, so they cannot be stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * The holder only keeps a typed reference to the row itself, which serves as the view's tag.
     */
    public class GroupTextViewHolder {
        private SideListGroupItemRow textRow;

        public GroupTextViewHolder(View convertView) {
            textRow = (SideListGroupItemRow) convertView;
        }
    }

    public class GroupSeparatorViewHolder {
        private SideListGroupSeparator separatorView;

        public GroupSeparatorViewHolder(View convertView) {
            separatorView = (SideListGroupSeparator) convertView;
        }
    }
}
