package com.norvera.mcanary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.norvera.mcanary.management.Definitions;
import com.norvera.mcanary.management.ListManagement;

import java.util.List;

/**
 * A list of labelled items. Each tap is dispatched on the item's type to a link, a nested list, a
 * grid, a page or another screen.
 */
public class PageList extends Activity 
{
	private Definitions.ListItem pageItem;
	private List<Definitions.ListItem> list_items;
	private Definitions.ListTypes pageListType;
	
	private AdView adView;
	private Typeface visitor ;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		final Window win = getWindow();
		win.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.list_layout);
		
		// Loaded once and shared by every row. Creating it per row would reload the font file each
		// time.
		visitor = Typeface.createFromAsset(getAssets(), "fonts/visitor1.ttf");
		
		//Extract Data from intent
		Bundle extras = getIntent().getExtras();
		// The intent must carry a ListItem under the page label, and that item's value must be a
		// ListTypes.
		pageItem = (Definitions.ListItem) extras.get(Definitions.Labels.page.name());
		pageListType = (Definitions.ListTypes) pageItem.value() ;
		list_items = ListManagement.getListItems( pageListType );		

	     ListView listView = (ListView)findViewById(R.id.ListView01); 
	     listView.setAdapter( new EfficientAdapter(this));

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
	        public void onItemClick(AdapterView parent, View v,  
	                                int position, long id) 
	        {
	        		PageList.this.launchItem(position );
	        }
        });
		
		adView = new AdView(this, AdSize.SMART_BANNER, "YOUR_AD_UNIT_ID");	// Create the adView
        
        // Lookup the LinearLayout that holds the ad
        LinearLayout layout = (LinearLayout) findViewById(R.id.adLayout);

        // Add the adView to it
        layout.addView(adView);

        // Initiate a generic request to load it with an ad
        adView.loadAd(new AdRequest());
    }

    public void launchItem(int i)
    {
    	Intent siteIntent;
    	// The ListView position is an index into list_items, because getCount and getView read the
    	// same list.
    	Definitions.ListItem pageToLaunch = list_items.get(i);
    	Definitions.ItemType pageToLaunchitemType =	pageToLaunch.itemType();
    	
    	switch (pageToLaunchitemType) {
            case Link:
            	// Link items hold a URL string. The VIEW action hands it to whichever app handles
            	// its scheme.
            	String url = (String)pageToLaunch.value();
            	
            	//Launch Activity
            	siteIntent = new Intent( "android.intent.action.VIEW", Uri.parse( url ) );
    			startActivity(siteIntent );
            	break;
            case ItemList:
            	//Launch Activity
            	siteIntent = new Intent (this, PageList.class);		
            	// The nested PageList reads its list type from this item's value. The listType
            	// extra carries the parent list's type.
            	siteIntent.putExtra(Definitions.Labels.page.name(), pageToLaunch );		
            	siteIntent.putExtra(Definitions.Labels.listType.name(), this.pageListType );	
    			
    			startActivity(siteIntent );
    			break;
            case ListServers:
        		//Launch Activity
        		Intent serversIntent = new Intent (this, PageListServers.class);		
        		serversIntent.putExtra(Definitions.Labels.page.name(), pageToLaunch );		
        		serversIntent.putExtra(Definitions.Labels.listType.name(), this.pageListType );			
				startActivity(serversIntent );
				break;
            case ListSearch:
        		//Launch Activity
        		Intent searchIntent = new Intent (this, PageListSearch.class);		
        		searchIntent.putExtra(Definitions.Labels.page.name(), pageToLaunch );		
        		searchIntent.putExtra(Definitions.Labels.listType.name(), this.pageListType );			
				startActivity(searchIntent );
				break;
            case Grid:
        		//Launch Activity
        		Intent gridIntent = new Intent (PageList.this, PageGrid.class);
        		gridIntent.putExtra(Definitions.Labels.page.name(), pageToLaunch );		
        		gridIntent.putExtra(Definitions.Labels.listType.name(), this.pageListType );	
				startActivity(gridIntent );
				break;
            case Page:
            	Intent pageIntent = new Intent (this, Page.class);
            	// Page looks this item up inside the list named by pageListType, so the item must
            	// belong to that list.
            	pageIntent.putExtra(Definitions.Labels.page.name(), pageToLaunch );		
    			pageIntent.putExtra(Definitions.Labels.listType.name(), this.pageListType );			
    			startActivity(pageIntent );
    			break;
            case Tips:
            	// Tips is started without extras.
            	Intent tipsIntent = new Intent (this, Tips.class);			
    			startActivity(tipsIntent );
    			break;
            // Any other item type is ignored, so the tap does nothing.
            default:
        }
    }
    
    
    private class EfficientAdapter extends BaseAdapter 
	{
	      private LayoutInflater mInflater;
	      
	      public EfficientAdapter(Context context) 
	      {
	          // Cache the LayoutInflate to avoid asking for a new one each time.
	          mInflater = LayoutInflater.from(context);            
	      }
	      
	      /**
	       * The number of items in the list is determined by the number of
	       * loaded list items.
	       *
	       * @see android.widget.ListAdapter#getCount()
	       */
	      public int getCount() 
	      {
	      return list_items.size(); 
	      }
	     
	      /**
	       * Returns the position itself; the row data is looked up by index
	       * in the list items.
	       *
	       * @see android.widget.ListAdapter#getItem(int)
	       */
	      public Object getItem(int position) 
	      {
	          return position;
	      }
	      
	      /**
	       * Use the list index as a unique id.
	       *
	       * @see android.widget.ListAdapter#getItemId(int)
	       */
	      public long getItemId(int position) 
	      {
	          return position;
	      }
	  
	  
	      /**
	       * Make a view to hold (each row item).
	       *
	       * @see android.widget.ListAdapter#getView(int, android.view.View,
	       * android.view.ViewGroup)
	       */
	      public View getView(int position, View convertView, ViewGroup parent)
	      {
	          // A ViewHolder keeps references to children views to avoid unneccessary calls
	          // to findViewById() on each row.
	          ViewHolder holder;
	         
		       // When convertView is not null, we can reuse it directly, there is no need
		       // to reinflate it. We only inflate a new View when the convertView supplied
		       // by ListView is null.
		       if( convertView == null )
		       {
		        		 // Inflate a new view
		        		convertView = mInflater.inflate(R.layout.list_item, null);
		        	
			              // Creates a ViewHolder and stores a reference to the text view.
			              holder = new ViewHolder();
			              // The lookup runs once per inflated row. Reused rows get the holder back
			              // from the tag.
			              holder.text = (TextView) convertView.findViewById(R.id.TextView);
			              convertView.setTag(holder);
			          } else 
			        	  holder = (ViewHolder) convertView.getTag();
		          
		          // Bind the data efficiently
		          holder.text.setText( list_items.get(position).label() );
		          // The typeface is set on every bind, so recycled rows get it as well as new
		          // ones.
		          holder.text.setTypeface(visitor);

	          
	          return convertView;
	      }
	     
	      
	      
	      class ViewHolder 
	      {
	          TextView text;	          
	      }
	      
	  } 
			
	@Override
	public void onResume() 
	{
		super.onResume();
		String orientation = Prefs.getOrientationMode(this);
    	// The check ignores case. Any other value falls back to sensor rotation.
    	if (orientation.equalsIgnoreCase("portrait")) 
    	{
    	    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    	}
    	else if (orientation.equalsIgnoreCase("landscape")) 
    	{
    	    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    	}
    	else 
    	{
    	    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    	}
	}
	
	
	
	@Override
	public void onDestroy() 
	{
		adView.destroy();
		super.onDestroy();
	}
	
	
}
