/*
 * Supplies an adapter-backed view with mob icon images, using one fixed array of drawable resource
 * IDs chosen by the list category passed to the constructor. The constructor picks that array
 * once, getCount reports its length, and getView shows the drawable at each position, reusing
 * recycled views when given one.
 */
package com.norvera.mcanary.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.norvera.mcanary.R;
import com.norvera.mcanary.management.Definitions;

public class ImageAdapter extends BaseAdapter
{
	private Integer[] icons_mobs_utility = {
			R.drawable.icon_mob_irongolem,
			R.drawable.icon_mob_snowgolem,

	};

	private Integer[] icons_mobs_passive = {
			R.drawable.icon_mob_bat,
			R.drawable.icon_mob_chicken,
			R.drawable.icon_mob_cow,
			R.drawable.icon_mob_horse,
			R.drawable.icon_mob_mooshroom,
			R.drawable.icon_mob_ocelot,
			R.drawable.icon_mob_pig,
			R.drawable.icon_mob_sheep,
			R.drawable.icon_mob_squid,
			R.drawable.icon_mob_villager,

	};

	private Integer[] icons_mobs_neutral = {
			R.drawable.icon_mob_enderman,
			R.drawable.icon_mob_wolf,
			R.drawable.icon_mob_zombiepigman,

	};

	private Integer[] icons_mobs_aggresive = {
			R.drawable.icon_mob_blaze,
			R.drawable.icon_mob_cavespider,
			R.drawable.icon_mob_creeper,
			R.drawable.icon_mob_ghast,
			R.drawable.icon_mob_magmacube,
			R.drawable.icon_mob_silverfish,
			R.drawable.icon_mob_skeleton,
			R.drawable.icon_mob_slime,
			R.drawable.icon_mob_spider,
			R.drawable.icon_mob_spiderjockey,
			R.drawable.icon_mob_witch,
			R.drawable.icon_mob_wither_skeleton,
			R.drawable.icon_mob_zombie,

	};

	private Integer[] icons_mobs_boss = {
			R.drawable.icon_mob_enderdragon,
			R.drawable.icon_mob_wither,};

    private Context mContext;

    /**
     * Shared by getCount and getView, so each position indexes into whichever category array the
     * constructor chose, from 0 to its length minus one.
     */
    private Integer[] mThumbIds;

    public ImageAdapter(Definitions.ListTypes pageListType, Context c)
    {
    	mContext = c;

    	// Each category maps to exactly one array; for example, BossMobs selects a two-entry
    	// array, so the view asks for two cells.
    	switch(pageListType)
    	{
    	case UtilityMobs:
    		mThumbIds = icons_mobs_utility;
    		break;
    	case PassiveMobs:
    		mThumbIds = icons_mobs_passive;
    		break;
    	case NeutralMobs:
    		mThumbIds = icons_mobs_neutral;
    		break;
    	case AggressiveMobs:
    		mThumbIds = icons_mobs_aggresive;
    		break;
    	case BossMobs:
    		mThumbIds = icons_mobs_boss;
    		break;
    	default:
    		break;
    	}
    }

    @Override
    public int getCount() {
        return mThumbIds.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ImageView imageView;
        // Only a freshly created ImageView is configured here; a recycled one already has the 85
        // by 85 size, center crop and 8-pixel padding, so only its image needs replacing.
        if (convertView == null)
        {
            imageView = new ImageView(mContext);
            // These sizes are raw pixels, not scaled for screen density.
            imageView.setLayoutParams(new AbsListView.LayoutParams(85, 85));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(8, 8, 8, 8);
        }
        else
        {
            imageView = (ImageView) convertView;
        }

        // This is set on both paths because a recycled view still shows the icon from its previous
        // position.
        imageView.setImageResource(mThumbIds[position]);
        return imageView;
    }
}
