/*
 * Serves fixed, ordered menus of list items for each list type and maps a shown list back to the
 * string-array resource holding its labels. getListItems picks one of the static arrays by list
 * type and returns it as a list. getArrayString takes such a list and finds which array it equals,
 * element by element, to choose the resource id. hasSpinnerAvaible reports whether any item in a
 * list has the ItemList type. The static arrays are shared by all callers, and their element order
 * is what getArrayString compares.
 */
package com.norvera.mcanary.management;

import com.norvera.mcanary.R;
import com.norvera.mcanary.management.Definitions.ItemType;
import com.norvera.mcanary.management.Definitions.ListItem;
import com.norvera.mcanary.management.Definitions.ListTypes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListManagement {
	
	
	/**
	 * Top-level menu; getListItems returns it for Categories, and getArrayString maps it to
	 * list_categories_array.
	 */
	private static final ListItem listCategories[] = new ListItem[] { 
		ListItem.Workshop,
		ListItem.GameInfo,
		ListItem.Links,
		ListItem.OnlineInfo
	};
	
	private static final ListItem listOnlineInfo[] = new ListItem[] {
		ListItem.OnlineInfo_DataValues,
		ListItem.OnlineInfo_Links,
		ListItem.OnlineInfo_Server_Management
	};
	
	private static final ListItem listGameInfo[] = new ListItem[] { 
		ListItem.GameInfo_Achievements,
		ListItem.GameInfo_Abandoned_Mine_Shafts,
		ListItem.GameInfo_Breeding,
		ListItem.GameInfo_Brewing,
		ListItem.GameInfo_Cheats,
		ListItem.GameInfo_Circuits,
		ListItem.GameInfo_DayNightCycle,
		ListItem.GameInfo_Difficulties,
		ListItem.GameInfo_Dungeons,
		ListItem.GameInfo_Enchantments,
		ListItem.GameInfo_Experience,
		ListItem.GameInfo_Fireworks,
		ListItem.GameInfo_Fishing,
		ListItem.GameInfo_Food, 
		ListItem.GameInfo_HintsTips,
		ListItem.GameInfo_Hunger,
		ListItem.GameInfo_ItemDurability,
		ListItem.GameInfo_Minecraft_Pocket_Ed,
		ListItem.GameInfo_Mobs,
		ListItem.GameInfo_NPC_Villages,
		ListItem.GameInfo_Pistons,
		ListItem.GameInfo_Rendering,
		ListItem.GameInfo_Strongholds,
		ListItem.GameInfo_The_End,
		ListItem.GameInfo_The_Nether,
		ListItem.GameInfo_TrackCircuitry,
		ListItem.GameInfo_Trading,
		ListItem.GameInfo_Traps,
		ListItem.GameInfo_Weather
	};
	
	
	private static final ListItem listDataValues[] = new ListItem[] {
		ListItem.DV_Biomes,
		ListItem.DV_Blocks,
		ListItem.DV_Entities,
		ListItem.DV_Items
	};
	
	private static final ListItem listCircuits[] = new ListItem[] {
		ListItem.Circuits_Intro,
		ListItem.Circuits_Gates,
		ListItem.Circuits_Repeater
	};
	
	/**
	 * getArrayString compares against no link array, so this list maps to resource id 0.
	 */
	private static final ListItem listLinks[] = new ListItem[] { 
		ListItem.Link_MinecraftNet,
		ListItem.Link_MinecraftForums,
		ListItem.Link_MinecraftWiki,
		ListItem.Link_WordNotch,
		ListItem.Link_NotchTwitter,
		ListItem.Link_CommunitySupport,
		ListItem.Link_FacebookOfficial,
		ListItem.Link_MinecraftDe,
		ListItem.Link_MinecraftMuseum,
		ListItem.Link_MinecraftServers,
		ListItem.Link_MinecraftReddit,
		ListItem.Link_MinecraftRedditFAQ,
		ListItem.Link_NorveRa,
		ListItem.Link_NorveRaForums
	};
	
	/**
	 * Like listLinks, this array has no branch in getArrayString, so it also maps to 0.
	 */
	private static final ListItem listMobTypes[] = new ListItem[] {
		ListItem.Mobs_Utility,
		ListItem.Mobs_Passive,
		ListItem.Mobs_Neutral,
		ListItem.Mobs_Aggressive,
		ListItem.Mobs_Boss
	};
	
	private static final ListItem listUtilityMobs[] = new ListItem[] {
		ListItem.Mobs_U_IronGolem,
		ListItem.Mobs_U_SnowGolem
	};
	
	private static final ListItem listPassiveMobs[] = new ListItem[] {
		ListItem.Mobs_P_Bat,
		ListItem.Mobs_P_Chicken,
		ListItem.Mobs_P_Cow,
		ListItem.Mobs_P_Horse,
		ListItem.Mobs_P_Mooshroom,
		ListItem.Mobs_P_Ocelot,
		ListItem.Mobs_P_Pig,
		ListItem.Mobs_P_Sheep,
		ListItem.Mobs_P_Squid,
		ListItem.Mobs_P_Villager
	};

	private static final ListItem listNeutralMobs[] = new ListItem[] {
		ListItem.Mobs_N_Enderman,
		ListItem.Mobs_N_Wolf,
		ListItem.Mobs_N_ZombiePigman
	};
	
	private static final ListItem listAggressiveMobs[] = new ListItem[] {
		ListItem.Mobs_A_Blaze,
		ListItem.Mobs_A_CaveSpider,
		ListItem.Mobs_A_Creeper,
		ListItem.Mobs_A_Ghast,
		ListItem.Mobs_A_MagmaCube,
		ListItem.Mobs_A_Silverfish,
		ListItem.Mobs_A_Skeleton,
		ListItem.Mobs_A_Slime,
		ListItem.Mobs_A_Spider,
		ListItem.Mobs_A_SpiderJockey,
		ListItem.Mobs_A_Witch,
		ListItem.Mobs_A_Wither_Skeleton,
		ListItem.Mobs_A_Zombie
	};
	
	private static final ListItem listBossMobs[] = new ListItem[] {
		ListItem.Mobs_B_Enderdragon,
		ListItem.Mobs_B_Wither
	};
	
	/**
	 * Returned for the Workshop list type, so the workshop menu shows recipe categories.
	 */
	private static final ListItem listRecipes[] = new ListItem[] {
		ListItem.Recipes_Basic,
		ListItem.Recipes_Block,
		ListItem.Recipes_Tool,
		ListItem.Recipes_Weapon,
		ListItem.Recipes_Armor,
		ListItem.Recipes_Transportation,
		ListItem.Recipes_Mechanism,
		ListItem.Recipes_Food,
		ListItem.Recipes_Misc,
		ListItem.Recipes_Dye,
		ListItem.Recipes_Wool,
		ListItem.Recipes_Enchantment,
		ListItem.Recipes_Smelting
	};
	
	private static final ListItem listServer_Management[] = new ListItem[] {
		ListItem.Server_SettingUp,
		ListItem.Server_Properties,
		ListItem.Server_Commands
	};
	
	private static final ListItem listTraps[] = new ListItem[] {
		ListItem.Traps_Wired,
		ListItem.Traps_OtherExplosive,
		ListItem.Traps_Pitfall,
		ListItem.Traps_Water,
		ListItem.Traps_Minecart,
		ListItem.Traps_Other
	};
	
	/**
	 * Gets the list items that belong to a certain list
	 * @param listType The list that you wish to get information on
	 * @return A list informing all list items belonging to the category
	 */
	public static List<ListItem> getListItems(ListTypes listType) {
		// Returned unchanged, empty and modifiable, when listType matches no case and the default
		// branch runs; a null listType throws NullPointerException at the switch instead.
		List<ListItem> returnedList = new ArrayList<ListItem>();
		
		switch(listType) {
		case Categories:
			// Arrays.asList gives a fixed-size view backed by the static array: add or remove
			// throws UnsupportedOperationException, and set writes into the shared array, changing
			// later results and what getArrayString compares against.
			returnedList = Arrays.asList(listCategories);
			break;
		case GameInfo:
			returnedList = Arrays.asList(listGameInfo);
			break;
		case OnlineInfo:
			returnedList = Arrays.asList(listOnlineInfo);
			break;
		case Links:
			returnedList = Arrays.asList(listLinks);
			break;
		case Workshop:
			returnedList = Arrays.asList(listRecipes);
			break;
		case Circuits:
			returnedList = Arrays.asList(listCircuits);
			break;
		case UtilityMobs:
			returnedList = Arrays.asList(listUtilityMobs);
			break;
		case PassiveMobs:
			returnedList = Arrays.asList(listPassiveMobs);
			break;
		case NeutralMobs:
			returnedList = Arrays.asList(listNeutralMobs);
			break;
		case AggressiveMobs:
			returnedList = Arrays.asList(listAggressiveMobs);
			break;
		case BossMobs:
			returnedList = Arrays.asList(listBossMobs);
			break;
		case MobTypes:
			returnedList = Arrays.asList(listMobTypes);
			break;
		case Traps:
			returnedList = Arrays.asList(listTraps);
			break;
		case Server_Management:
			returnedList = Arrays.asList(listServer_Management);
			break;
		case DataValues:
			returnedList = Arrays.asList(listDataValues);
			break;
		default: 
			break;
		}
		
		return returnedList;
	}
	
	public static int getArrayString(List<ListItem> categoryItems) {
		int arrayString = 0;
		
		// Copies the list into a fresh array so Arrays.equals can compare it with each static
		// array element by element, in order.
		ListItem[] itemArray = categoryItems.toArray(new ListItem[0]);
		
		// A list matches only if it has the same items in the same order; a subset or reordered
		// list matches nothing. The first equal array wins, e.g. getListItems(Circuits) yields
		// three items equal to listCircuits, so circuits_array is chosen.
		if(Arrays.equals(itemArray, listCategories))
			arrayString = R.array.list_categories_array;
		else if(Arrays.equals(itemArray, listOnlineInfo))
			arrayString = R.array.online_info_array;
		else if(Arrays.equals(itemArray, listGameInfo))
			arrayString = R.array.game_info_array;
		else if(Arrays.equals(itemArray, listCircuits))
			arrayString = R.array.circuits_array;
		else if(Arrays.equals(itemArray, listAggressiveMobs))
			arrayString = R.array.mobs_aggressive_array;
		else if(Arrays.equals(itemArray, listNeutralMobs))
			arrayString = R.array.mobs_neutral_array;
		else if(Arrays.equals(itemArray, listPassiveMobs))
			arrayString = R.array.mobs_passive_array;
		else if(Arrays.equals(itemArray, listBossMobs))
			arrayString = R.array.mobs_boss_array;
		else if(Arrays.equals(itemArray, listUtilityMobs))
			arrayString = R.array.mobs_utility_array;
		else if(Arrays.equals(itemArray, listRecipes))
			arrayString = R.array.recipes_array;
		else if(Arrays.equals(itemArray, listServer_Management))
			arrayString = R.array.server_management_array;
		else if(Arrays.equals(itemArray, listTraps))
			arrayString = R.array.traps_array;
		else if(Arrays.equals(itemArray, listDataValues))
			arrayString = R.array.datavalues_array;
		
		
		// Stays 0 when nothing matched, e.g. for the Links or MobTypes lists or an empty list, so
		// callers receive 0 rather than a resource id.
		return arrayString;
	}
	
	/**
	 * Returns true unless at least one item has type ItemList, so an empty list gives true; e.g.
	 * the Circuits list gives false if any of its three items is an ItemList.
	 */
	public static boolean hasSpinnerAvaible(List<ListItem> categoryItems) {
		boolean available = true;
		
		for(ListItem item : categoryItems) {
			if(item.itemType() == ItemType.ItemList) {
				available = false;
				// The first ItemList item settles the answer, so the remaining items are not
				// checked.
				break;
			}
		}
		
		return available;
	}

}
