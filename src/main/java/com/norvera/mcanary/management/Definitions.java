/*
 * Defines the app's static menu tree as enum constants, along with a few small enums used next to
 * it. Each ListItem constant pairs an ItemType with a display label and an Object value. The
 * ItemType decides how that value should be read: a ListTypes constant for ItemList, ListSearch
 * and Grid entries, an Android drawable resource id for Page entries, a URL string for Link
 * entries, and nothing for Tips. Nesting is indirect: an ItemList or Grid constant points to a
 * ListTypes value, and the set of ListItem constants shown for that list is chosen outside this
 * enum. All constants are singletons fixed at class load, so every screen shares the same
 * instances.
 */
package com.norvera.mcanary.management;

import com.norvera.mcanary.R;

/**
 * Holds only nested enums; it has no fields or methods of its own, so callers use it as a
 * namespace, as in Definitions.ListItem.
 */
public class Definitions
{
    /**
     * Declaration order matters here: values() and ordinal() follow it, so inserting or moving a
     * constant shifts the ordinal of every constant after it.
     */
    public enum ListItem
    {
        /**
         * Main Menu
         */
        Categories(ItemType.ItemList, "Categories", ListTypes.Categories),
        /**
         * Main-menu entries are all ItemList, and the third argument names the ListTypes list they
         * open. For example, GameInfo carries ListTypes.GameInfo rather than a page image.
         */
        GameInfo(ItemType.ItemList, "Game Info", ListTypes.GameInfo),
        OnlineInfo(ItemType.ItemList, "Online Info", ListTypes.OnlineInfo),
        Workshop(ItemType.ItemList, "Workshop", ListTypes.Workshop),
        Links(ItemType.ItemList, "Links", ListTypes.Links),
        ///////////////////////////////////////////////////////////////
        // Circuits
        ///////////////////////////////////////////////////////////////
        Circuits_Intro(ItemType.Page, "Introduction", R.drawable.info_circuits_intro),
        /**
         * For Page entries the int resource id is autoboxed to Integer because the value field is
         * typed Object, so a reader must unbox it after checking itemType.
         */
        Circuits_Gates(ItemType.Page, "Logic Gates", R.drawable.info_circuits_gates),
        Circuits_Repeater(ItemType.Page, "Repeaters", R.drawable.info_circuits_repeater),
        ///////////////////////////////////////////////////////////////
        // Game Info
        ///////////////////////////////////////////////////////////////
        GameInfo_Achievements(ItemType.Page, "Achievements", R.drawable.info_achievements),
        GameInfo_Abandoned_Mine_Shafts(ItemType.Page, "Abandoned Mine Shafts", R.drawable.info_abandoned_mine_shaft),
        GameInfo_Breeding(ItemType.Page, "Breeding", R.drawable.info_breeding),
        GameInfo_Brewing(ItemType.Page, "Brewing", R.drawable.info_brewing),
        GameInfo_Cheats(ItemType.Page, "Cheats", R.drawable.info_cheats),
        /**
         * This is the one Game Info entry that opens a sub-list rather than a page:
         * ListTypes.Circuits is the list the Circuits_ pages above belong to.
         */
        GameInfo_Circuits(ItemType.ItemList, "Circuits", ListTypes.Circuits),
        GameInfo_DayNightCycle(ItemType.Page, "Day/Night Cycle", R.drawable.info_daynightcycle),
        GameInfo_Difficulties(ItemType.Page, "Difficulties", R.drawable.info_difficulties),
        GameInfo_Dungeons(ItemType.Page, "Dungeons", R.drawable.info_dungeons),
        GameInfo_Enchantments(ItemType.Page, "Enchantments", R.drawable.info_enchanting),
        GameInfo_Experience(ItemType.Page, "Experience", R.drawable.info_experience),
        GameInfo_Fireworks(ItemType.Page, "Fireworks", R.drawable.info_fireworks),
        GameInfo_Fishing(ItemType.Page, "Fishing", R.drawable.info_fishing),
        GameInfo_Food(ItemType.Page, "Food", R.drawable.info_food),
        /**
         * The only Tips entry, and the only constant built with the two-argument constructor, so
         * its value() returns null and its arrayId() returns 0.
         */
        GameInfo_HintsTips(ItemType.Tips, "Hints & Tips"),
        GameInfo_Hunger(ItemType.Page, "Hunger", R.drawable.info_hunger),
        GameInfo_ItemDurability(ItemType.Page, "Item Durability", R.drawable.info_itemdurability),
        GameInfo_Minecraft_Pocket_Ed(ItemType.Page, "Minecraft Pocket Ed.", R.drawable.info_minecraft_pocket_ed),
        /**
         * Opens ListTypes.MobTypes, which is the level above the five mob-category Grid entries
         * below, not a list of mob pages itself.
         */
        GameInfo_Mobs(ItemType.ItemList, "Mobs", ListTypes.MobTypes),
        GameInfo_NPC_Villages(ItemType.Page, "NPC Villages", R.drawable.info_npc_villages),
        GameInfo_Pistons(ItemType.Page, "Pistons", R.drawable.info_pistons),
        GameInfo_Rendering(ItemType.Page, "Map Rendering", R.drawable.info_rendering),
        GameInfo_Strongholds(ItemType.Page, "Strongholds", R.drawable.info_strongholds),
        GameInfo_The_End(ItemType.Page, "The End", R.drawable.info_end),
        GameInfo_The_Nether(ItemType.Page, "The Nether", R.drawable.info_nether),
        GameInfo_TrackCircuitry(ItemType.Page, "Track Circuitry", R.drawable.info_track_circuitry),
        GameInfo_Trading(ItemType.Page, "Trading", R.drawable.info_trading),
        GameInfo_Traps(ItemType.ItemList, "Traps", ListTypes.Traps),
        GameInfo_Weather(ItemType.Page, "Weather", R.drawable.info_weather),
        ///////////////////////////////////////////////////////////////
        // Data Values
        ///////////////////////////////////////////////////////////////
        DV_Blocks(ItemType.ListSearch, "Block IDs", ListTypes.Block_IDs),
        DV_Items(ItemType.ListSearch, "Item IDs", ListTypes.Item_IDs),
        DV_Entities(ItemType.ListSearch, "Entity IDs", ListTypes.Entity_IDs),
        DV_Biomes(ItemType.ListSearch, "Biome IDs", ListTypes.Biome_IDs),
        ///////////////////////////////////////////////////////////////
        // Links
        ///////////////////////////////////////////////////////////////
        Link_MinecraftNet(ItemType.Link, "Minecraft.net", "http://www.minecraft.net/"),
        Link_MinecraftWiki(ItemType.Link, "Minecraft Wiki", "http://minecraftwiki.net/"),
        Link_MinecraftForums(ItemType.Link, "Minecraft Forums", "http://www.minecraftforum.net/index.php"),
        Link_WordNotch(ItemType.Link, "The Word of Notch", "http://notch.tumblr.com/"),
        Link_NotchTwitter(ItemType.Link, "Notch Twitter", "http://twitter.com/notch"),
        Link_CommunitySupport(ItemType.Link, "Community Support", "http://getsatisfaction.com/mojang/"),
        Link_FacebookOfficial(ItemType.Link, "Facebook Official Page", "http://www.facebook.com/minecraft"),
        Link_MinecraftDe(ItemType.Link, "Minecraft.de", "http://minecraft.de/"),
        Link_MinecraftMuseum(ItemType.Link, "Minecraft Museum", "http://minecraftmuseum.net/"),
        Link_MinecraftServers(ItemType.Link, "Minecraft Server List", "http://mcserverlist.net/"),
        Link_MinecraftReddit(ItemType.Link, "Minecraft Subreddit", "http://www.reddit.com/r/Minecraft/"),
        Link_MinecraftRedditFAQ(ItemType.Link, "Minecraft FAQ Subreddit", "http://www.reddit.com/r/minecraftfaq/"),
        Link_NorveRa(ItemType.Link, "Example Studio Website", "http://www.studio.example/"),
        Link_NorveRaForums(ItemType.Link, "Example Studio Forums", "http://www.studio.example/p/forums.html"),
        ///////////////////////////////////////////////////////////////
        // Mobs
        ///////////////////////////////////////////////////////////////
        Mobs_Passive(ItemType.Grid, "Passive Mobs", ListTypes.PassiveMobs),
        Mobs_Neutral(ItemType.Grid, "Neutral Mobs", ListTypes.NeutralMobs),
        Mobs_Aggressive(ItemType.Grid, "Aggressive Mobs", ListTypes.AggressiveMobs),
        Mobs_Utility(ItemType.Grid, "Utility Mobs", ListTypes.UtilityMobs),
        Mobs_Boss(ItemType.Grid, "Boss Mobs", ListTypes.BossMobs),
        Mobs_U_SnowGolem(ItemType.Page, "Snow Golem", R.drawable.info_mob_snowgolem),
        Mobs_U_IronGolem(ItemType.Page, "Iron Golem", R.drawable.info_mob_iron_golem),
        Mobs_P_Bat(ItemType.Page, "Bat", R.drawable.info_mob_bat),
        Mobs_P_Chicken(ItemType.Page, "Chicken", R.drawable.info_mob_chicken),
        Mobs_P_Cow(ItemType.Page, "Cow", R.drawable.info_mob_cow),
        Mobs_P_Horse(ItemType.Page, "Horse", R.drawable.info_mob_horse),
        Mobs_P_Mooshroom(ItemType.Page, "Mooshroom", R.drawable.info_mob_mooshroom),
        Mobs_P_Ocelot(ItemType.Page, "Ocelot/Cat", R.drawable.info_mob_ocelot),
        Mobs_P_Pig(ItemType.Page, "Pig", R.drawable.info_mob_pig),
        Mobs_P_Sheep(ItemType.Page, "Sheep", R.drawable.info_mob_sheep),
        Mobs_P_Squid(ItemType.Page, "Squid", R.drawable.info_mob_squid),
        Mobs_P_Villager(ItemType.Page, "Villager", R.drawable.info_mob_villager),
        Mobs_N_Enderman(ItemType.Page, "Enderman", R.drawable.info_mob_enderman),
        Mobs_N_Wolf(ItemType.Page, "Wolf", R.drawable.info_mob_wolf),
        Mobs_N_ZombiePigman(ItemType.Page, "Zombie Pigman", R.drawable.info_mob_zombiepigman),
        Mobs_A_Blaze(ItemType.Page, "Blaze", R.drawable.info_mob_blaze),
        Mobs_A_CaveSpider(ItemType.Page, "Cave Spider", R.drawable.info_mob_cave_spider),
        Mobs_A_Creeper(ItemType.Page, "Creeper", R.drawable.info_mob_creeper),
        Mobs_A_Ghast(ItemType.Page, "Ghast", R.drawable.info_mob_ghast),
        Mobs_A_MagmaCube(ItemType.Page, "Magma Cube", R.drawable.info_mob_magmacube),
        Mobs_A_Silverfish(ItemType.Page, "Silverfish", R.drawable.info_mob_silverfish),
        Mobs_A_Skeleton(ItemType.Page, "Skeleton", R.drawable.info_mob_skeleton),
        Mobs_A_Slime(ItemType.Page, "Slime", R.drawable.info_mob_slime),
        Mobs_A_Spider(ItemType.Page, "Spider", R.drawable.info_mob_spider),
        Mobs_A_SpiderJockey(ItemType.Page, "Spider Jockey", R.drawable.info_mob_spiderjockey),
        Mobs_A_Witch(ItemType.Page, "Witch", R.drawable.info_mob_witch),
        Mobs_A_Wither_Skeleton(ItemType.Page, "Wither Skeleton", R.drawable.info_mob_wither_skeleton),
        Mobs_A_Zombie(ItemType.Page, "Zombie", R.drawable.info_mob_zombie),
        Mobs_B_Enderdragon(ItemType.Page, "Enderdragon", R.drawable.info_mob_enderdragon),
        Mobs_B_Wither(ItemType.Page, "Wither", R.drawable.info_mob_wither),
        ///////////////////////////////////////////////////////////////
        // Online Info
        ///////////////////////////////////////////////////////////////
        OnlineInfo_DataValues(ItemType.ItemList, "Data Values", ListTypes.DataValues),
        /**
         * Shares ListTypes.Links with the main-menu Links constant, so both entries open the same
         * list. A ListTypes value may therefore be reached from more than one ListItem.
         */
        OnlineInfo_Links(ItemType.ItemList, "Links", ListTypes.Links),
        OnlineInfo_Server_Management(ItemType.ItemList, "Server Management", ListTypes.Server_Management),
        ///////////////////////////////////////////////////////////////
        // Recipes
        ///////////////////////////////////////////////////////////////
        Recipes_Basic(ItemType.Page, "Basic Recipes", R.drawable.recipes_basic),
        Recipes_Block(ItemType.Page, "Block Recipes", R.drawable.recipes_blocks),
        Recipes_Tool(ItemType.Page, "Tool Recipes", R.drawable.recipes_tool),
        Recipes_Weapon(ItemType.Page, "Weapon Recipes", R.drawable.recipes_weapon),
        Recipes_Armor(ItemType.Page, "Armor Recipes", R.drawable.recipes_armor),
        Recipes_Transportation(ItemType.Page, "Transportation Recipes", R.drawable.recipes_transportation),
        Recipes_Mechanism(ItemType.Page, "Mechanism Recipes", R.drawable.recipes_mechanism),
        Recipes_Food(ItemType.Page, "Food Recipes", R.drawable.recipes_food),
        Recipes_Misc(ItemType.Page, "Misc Recipes", R.drawable.recipes_misc),
        Recipes_Dye(ItemType.Page, "Dye Recipes", R.drawable.recipes_dye),
        Recipes_Wool(ItemType.Page, "Wool Recipes", R.drawable.recipes_wool),
        Recipes_Enchantment(ItemType.Page, "Enchantment & Brewing Recipes", R.drawable.recipes_enchantment),
        Recipes_Smelting(ItemType.Page, "Smelting Recipes", R.drawable.recipes_smelting),
        ///////////////////////////////////////////////////////////////
        // Server Management
        ///////////////////////////////////////////////////////////////
        Server_SettingUp(ItemType.Page, "Setting Up a Server", R.drawable.info_server_setting),
        Server_Properties(ItemType.Page, "Server Properties", R.drawable.info_server_properties),
        Server_Commands(ItemType.Page, "Server Commands", R.drawable.info_server_commands),
        ///////////////////////////////////////////////////////////////
        // Traps
        ///////////////////////////////////////////////////////////////
        Traps_Wired(ItemType.Page, "Wired Traps", R.drawable.info_traps_wired),
        Traps_OtherExplosive(ItemType.Page, "Other Explosive Traps", R.drawable.info_traps_other_explosive),
        Traps_Pitfall(ItemType.Page, "Pitfall Traps", R.drawable.info_traps_pitfall),
        Traps_Water(ItemType.Page, "Water Traps", R.drawable.info_traps_water),
        Traps_Minecart(ItemType.Page, "Minecart Traps", R.drawable.info_traps_minecart),
        /**
         * The semicolon after the last constant ends the constant list; a new constant added here
         * must take over the semicolon, and it receives the highest ordinal.
         */
        Traps_Other(ItemType.Page, "Other Traps", R.drawable.info_traps_other);

        /**
         * These fields are assigned only in the constructors, and no setter exists, so each
         * constant's data stays fixed after class load.
         */
        private ItemType itemType;
        private String label;
        /**
         * The runtime type here depends on itemType: ListTypes, Integer, String, or null for the
         * Tips entry.
         */
        private Object value;
        /**
         * This is an int, not an Integer, so it defaults to 0 when a constructor does not set it.
         */
        private int arrayId;

        /**
         * Leaves value null and arrayId 0. It suits entries such as Tips whose content is not
         * carried in this enum.
         */
        private ListItem(ItemType itemType, String label)
        {
            this.itemType = itemType;
            this.label = label;
        }

        /**
         * Used by every constant except Tips. Value takes whichever of ListTypes, Integer or
         * String fits the itemType.
         */
        private ListItem(ItemType itemType, String label, Object value)
        {
            this.itemType = itemType;
            this.label = label;
            this.value = value;
        }

        /**
         * The only constructor that assigns arrayId; the others leave it at 0.
         */
        private ListItem(ItemType itemType, String label, Object value, int arrayId)
        {
            this.itemType = itemType;
            this.label = label;
            this.value = value;
            this.arrayId = arrayId;
        }

        public ItemType itemType()
        {
            return itemType;
        }

        public String label()
        {
            return label;
        }

        /**
         * Returns the raw Object without a cast or check. A caller should switch on itemType()
         * first, since casting a Page value to ListTypes, for example, throws ClassCastException.
         */
        public Object value()
        {
            return value;
        }

        /**
         * Reads 0 for any constant created through the two- or three-argument constructors.
         */
        public int arrayId()
        {
            return arrayId;
        }
    }

    /**
     * Selects how a ListItem is shown and how its value() is interpreted. ItemList, ListSearch and
     * Grid expect a ListTypes value, Page expects an Integer drawable id, Link expects a String,
     * and Tips expects null.
     */
    public enum ItemType
    {
        ItemList,
        Link,
        Grid,
        Page,
        Tips,
        ListSearch,
        ListServers
    }

    public enum Labels
    {
        listType,
        page
    }

    public enum CanaryFlags
    {
        DAWN,
        DUSK
    }

    /**
     * Names the lists that ItemList, ListSearch and Grid entries open. The mapping is many-to-one:
     * for example, both Links entries use Links. There are fewer ListTypes constants than ListItem
     * constants, because Page and Link items are leaves that open no list.
     */
    public enum ListTypes
    {
        Categories,
        GameInfo,
        OnlineInfo,
        Links,
        Workshop,
        Circuits,
        UtilityMobs,
        PassiveMobs,
        NeutralMobs,
        AggressiveMobs,
        BossMobs,
        MobTypes,
        Traps,
        Server_Management,
        DataValues,
        Biome_IDs,
        Block_IDs,
        Entity_IDs,
        Item_IDs
    }
}
