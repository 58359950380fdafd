/*
 * Builds the shop catalogue by clearing the static list held by c_ProductRegistry and then adding
 * every product through m_AddProduct, in a fixed order: energy packs, boots, currency bundles,
 * free currency, ad removal, the pitch and weather pack, staff, lifestyle items, vehicles,
 * properties and balls. Staff and lifestyle prices come from tweak categories, and lifestyle
 * descriptions come from locale text. Both are read once at call time and passed on as plain ints
 * and strings. A price changed in the tweak data later reaches the catalogue only when
 * m_RegisterProducts runs again. The global g_gPaidVersion decides how the top three boots are
 * registered. The three helpers called at the end copy global strings into tweak values in the
 * "Products" category and change no product.
 */
package uk.seltedor.freestory;

/**
 * Holds no state of its own. Every call below goes through static members of c_ProductRegistry, so
 * this class only supplies the catalogue contents and the tweak wiring.
 */
class c_SoccerProducts extends c_ProductRegistry
{
    /**
     * Rebuilds the whole catalogue from scratch. The first argument of each constructor is an ID
     * or order index that runs without gaps inside its group. Any new entry should take the next
     * free number in its group and be placed where its group's entries are added.
     */
    public static void m_RegisterProducts()
    {
        // The catalogue is cleared first so that a second call replaces the list instead of
        // appending a second copy of every product.
        c_ProductRegistry.m_catalogue.p_Clear();
        // Soft energy packs take IDs 1 to 4. The hard packs below continue at 5 and 6, so the two
        // kinds share one numbering and must not overlap.
        c_Product_NRG_Soft l_nrgg1 = new c_Product_NRG_Soft().m_Product_NRG_Soft_new(1, "nrg_1", "NRG_1", 1);
        c_ProductRegistry.m_AddProduct(l_nrgg1);
        c_Product_NRG_Soft l_nrgg2 = new c_Product_NRG_Soft().m_Product_NRG_Soft_new(2, "nrg_2", "NRG_2", 1);
        c_ProductRegistry.m_AddProduct(l_nrgg2);
        c_Product_NRG_Soft l_nrgg3 = new c_Product_NRG_Soft().m_Product_NRG_Soft_new(3, "nrg_3", "NRG_3", 1);
        c_ProductRegistry.m_AddProduct(l_nrgg3);
        c_Product_NRG_Soft l_nrgg4 = new c_Product_NRG_Soft().m_Product_NRG_Soft_new(4, "nrg_4", "NRG_4", 1);
        c_ProductRegistry.m_AddProduct(l_nrgg4);
        // Unlike the soft packs, the hard energy packs carry a store product identifier as their
        // last argument.
        c_Product_NRG_Hard l_nrgh1 = new c_Product_NRG_Hard().m_Product_NRG_Hard_new(5, "supernrg_1.1", "NRG_S", 1, "uk.seltedor.freestory.supernrg_1.1");
        c_ProductRegistry.m_AddProduct(l_nrgh1);
        // Every other energy pack passes 1 as its fourth argument. This entry passes 4.
        c_Product_NRG_Hard l_nrgh4 = new c_Product_NRG_Hard().m_Product_NRG_Hard_new(6, "supernrg_4.1", "NRG_SMulti", 4, "uk.seltedor.freestory.supernrg_4.1");
        c_ProductRegistry.m_AddProduct(l_nrgh4);
        // The boots take IDs 1 to 20 here and 21 to 26 in the branch below, so both branches yield
        // the same 26 IDs. Each of these twenty passes 0 as its last argument.
        c_Product_Boot_Soft l_bs1 = new c_Product_Boot_Soft().m_Product_Boot_Soft_new(1, 3, 5, "NS-Pure", 5, 5, 5, 0);
        c_ProductRegistry.m_AddProduct(l_bs1);
        c_Product_Boot_Soft l_bs2 = new c_Product_Boot_Soft().m_Product_Boot_Soft_new(2, 5, 7, "NS-Mercury", 10, 10, 5, 0);
        c_ProductRegistry.m_AddProduct(l_bs2);
        c_Product_Boot_Soft l_bs3 = new c_Product_Boot_Soft().m_Product_Boot_Soft_new(3, 5, 7, "NS-Geo", 5, 10, 10, 0);
        c_ProductRegistry.m_AddProduct(l_bs3);
        c_Product_Boot_Soft l_bs4 = new c_Product_Boot_Soft().m_Product_Boot_Soft_new(4, 5, 7, "NS-Carnivore", 10, 5, 10, 0);
        c_ProductRegistry.m_AddProduct(l_bs4);
        c_Product_Boot_Soft l_bs5 = new c_Product_Boot_Soft().m_Product_Boot_Soft_new(5, 10, 10, "NS-Tempo", 10, 10, 10, 0);
        c_ProductRegistry.m_AddProduct(l_bs5);
        c_Product_Boot_Soft l_bs6 = new c_Product_Boot_Soft().m_Product_Boot_Soft_new(6, 15, 10, "NS-Lema", 15, 15, 10, 0);
        c_ProductRegistry.m_AddProduct(l_bs6);
        c_Product_Boot_Soft l_bs7 = new c_Product_Boot_Soft().m_Product_Boot_Soft_new(7, 15, 10, "NS-Viper", 10, 15, 15, 0);
        c_ProductRegistry.m_AddProduct(l_bs7);
        c_Product_Boot_Soft l_bs8 = new c_Product_Boot_Soft().m_Product_Boot_Soft_new(8, 15, 10, "NS-Neptune", 15, 10, 15, 0);
        c_ProductRegistry.m_AddProduct(l_bs8);
        c_Product_Boot_Soft l_bs9 = new c_Product_Boot_Soft().m_Product_Boot_Soft_new(9, 20, 15, "NS-Raptor", 15, 15, 15, 0);
        c_ProductRegistry.m_AddProduct(l_bs9);
        c_Product_Boot_Soft l_bs10 = new c_Product_Boot_Soft().m_Product_Boot_Soft_new(10, 30, 15, "NS-Cortex", 20, 20, 15, 0);
        c_ProductRegistry.m_AddProduct(l_bs10);
        c_Product_Boot_Soft l_bs11 = new c_Product_Boot_Soft().m_Product_Boot_Soft_new(11, 30, 15, "NS-Hunter", 15, 20, 20, 0);
        c_ProductRegistry.m_AddProduct(l_bs11);
        c_Product_Boot_Soft l_bs12 = new c_Product_Boot_Soft().m_Product_Boot_Soft_new(12, 30, 15, "NS-Bullet", 20, 15, 20, 0);
        c_ProductRegistry.m_AddProduct(l_bs12);
        c_Product_Boot_Soft l_bs13 = new c_Product_Boot_Soft().m_Product_Boot_Soft_new(13, 40, 20, "NS-Strike", 20, 20, 20, 0);
        c_ProductRegistry.m_AddProduct(l_bs13);
        c_Product_Boot_Soft l_bs14 = new c_Product_Boot_Soft().m_Product_Boot_Soft_new(14, 50, 20, "NS-Prey", 25, 25, 20, 0);
        c_ProductRegistry.m_AddProduct(l_bs14);
        c_Product_Boot_Soft l_bs15 = new c_Product_Boot_Soft().m_Product_Boot_Soft_new(15, 50, 20, "NS-Cobra", 20, 25, 25, 0);
        c_ProductRegistry.m_AddProduct(l_bs15);
        c_Product_Boot_Soft l_bs16 = new c_Product_Boot_Soft().m_Product_Boot_Soft_new(16, 50, 20, "NS-Dynamic", 25, 20, 25, 0);
        c_ProductRegistry.m_AddProduct(l_bs16);
        // From this entry onwards the price-like second and third arguments climb steeply. For
        // example, ID 17 passes 100 and 25, while ID 20 passes 250 and 40.
        c_Product_Boot_Soft l_bs17 = new c_Product_Boot_Soft().m_Product_Boot_Soft_new(17, 100, 25, "NS-Uzi", 25, 25, 25, 0);
        c_ProductRegistry.m_AddProduct(l_bs17);
        c_Product_Boot_Soft l_bs18 = new c_Product_Boot_Soft().m_Product_Boot_Soft_new(18, 150, 30, "NS-Punk", 30, 30, 30, 0);
        c_ProductRegistry.m_AddProduct(l_bs18);
        c_Product_Boot_Soft l_bs19 = new c_Product_Boot_Soft().m_Product_Boot_Soft_new(19, 200, 35, "NS-Falcon", 35, 35, 35, 0);
        c_ProductRegistry.m_AddProduct(l_bs19);
        c_Product_Boot_Soft l_bs20 = new c_Product_Boot_Soft().m_Product_Boot_Soft_new(20, 250, 40, "NS-Instinct", 40, 40, 40, 0);
        c_ProductRegistry.m_AddProduct(l_bs20);
        // The paid build sells every special boot for soft currency; the free build sells the top three as in-app purchases.
        if (FreeStoryGlobals.g_gPaidVersion != 0) {
            // In this branch all six special boots stay c_Product_Boot_Soft, and their last
            // argument is 1, 2 or 3 instead of the 0 used above. IDs 24 and 25 here pass 500 and
            // 40, and ID 26 passes 750 and 40.
            c_Product_Boot_Soft l_bs21 = new c_Product_Boot_Soft().m_Product_Boot_Soft_new(21, 250, 15, "NS-CNTRL_Mk1", 10, 10, 10, 1);
            c_ProductRegistry.m_AddProduct(l_bs21);
            c_Product_Boot_Soft l_bs22 = new c_Product_Boot_Soft().m_Product_Boot_Soft_new(22, 300, 20, "NS-CNTRL_Mk2", 20, 20, 20, 1);
            c_ProductRegistry.m_AddProduct(l_bs22);
            c_Product_Boot_Soft l_bs23 = new c_Product_Boot_Soft().m_Product_Boot_Soft_new(23, 400, 30, "NS-SWRV_Mk1", 30, 30, 30, 2);
            c_ProductRegistry.m_AddProduct(l_bs23);
            c_Product_Boot_Soft l_bs24 = new c_Product_Boot_Soft().m_Product_Boot_Soft_new(24, 500, 40, "NS-CNTRL_Mk3", 40, 40, 40, 1);
            c_ProductRegistry.m_AddProduct(l_bs24);
            c_Product_Boot_Soft l_bs25 = new c_Product_Boot_Soft().m_Product_Boot_Soft_new(25, 500, 40, "NS-SWRV_Mk2", 40, 40, 40, 2);
            c_ProductRegistry.m_AddProduct(l_bs25);
            c_Product_Boot_Soft l_bs26 = new c_Product_Boot_Soft().m_Product_Boot_Soft_new(26, 750, 40, "NS-SWRV+CNTRL", 40, 40, 40, 3);
            c_ProductRegistry.m_AddProduct(l_bs26);
        } else {
            // ID 21 matches the other branch exactly. IDs 22 and 23 use higher numbers here:
            // 400/30 against 300/20, and 500/45 against 400/30.
            c_Product_Boot_Soft l_bs21_2 = new c_Product_Boot_Soft().m_Product_Boot_Soft_new(21, 250, 15, "NS-CNTRL_Mk1", 10, 10, 10, 1);
            c_ProductRegistry.m_AddProduct(l_bs21_2);
            c_Product_Boot_Soft l_bs22_2 = new c_Product_Boot_Soft().m_Product_Boot_Soft_new(22, 400, 30, "NS-CNTRL_Mk2", 20, 20, 20, 1);
            c_ProductRegistry.m_AddProduct(l_bs22_2);
            c_Product_Boot_Soft l_bs23_2 = new c_Product_Boot_Soft().m_Product_Boot_Soft_new(23, 500, 45, "NS-SWRV_Mk1", 30, 30, 30, 2);
            c_ProductRegistry.m_AddProduct(l_bs23_2);
            // IDs 24 to 26 become c_Product_Boot_Hard in this branch. They drop one of the two
            // numbers the soft boots pass before the name, take a value from a FreeStoryGlobals
            // field in its place, and add a store product identifier at the end. The stats and
            // last argument stay the same as the soft versions in the other branch.
            c_Product_Boot_Hard l_bs24_2 = new c_Product_Boot_Hard().m_Product_Boot_Hard_new(24, FreeStoryGlobals.g_fuseparam_superboots_1_matches, "NS-CNTRL_Mk3", 40, 40, 40, 1, "com.newstargames.newstarsoccer.superboots_1.1");
            c_ProductRegistry.m_AddProduct(l_bs24_2);
            c_Product_Boot_Hard l_bs25_2 = new c_Product_Boot_Hard().m_Product_Boot_Hard_new(25, FreeStoryGlobals.g_fuseparam_swrvboots_1_matches, "NS-SWRV_Mk2", 40, 40, 40, 2, "com.newstargames.newstarsoccer.swrvboots_1.1");
            c_ProductRegistry.m_AddProduct(l_bs25_2);
            c_Product_Boot_Hard l_bs26_2 = new c_Product_Boot_Hard().m_Product_Boot_Hard_new(26, FreeStoryGlobals.g_fuseparam_swrvboots_2_matches, "NS-SWRV+CNTRL", 40, 40, 40, 3, "com.newstargames.newstarsoccer.swrvboots_2.1");
            c_ProductRegistry.m_AddProduct(l_bs26_2);
        }
        // Currency bundles are numbered 0 to 8, unlike the boots and energy packs which start at
        // 1. Each one carries its own store product identifier.
        c_Product_Bux l_bux1 = new c_Product_Bux().m_Product_Bux_new(0, "uk.seltedor.freestory.starbux_1.1");
        c_ProductRegistry.m_AddProduct(l_bux1);
        c_Product_Bux l_bux2 = new c_Product_Bux().m_Product_Bux_new(1, "uk.seltedor.freestory.starbux_2.1");
        c_ProductRegistry.m_AddProduct(l_bux2);
        c_Product_Bux l_bux3 = new c_Product_Bux().m_Product_Bux_new(2, "uk.seltedor.freestory.starbux_3.1");
        c_ProductRegistry.m_AddProduct(l_bux3);
        c_Product_Bux l_bux4 = new c_Product_Bux().m_Product_Bux_new(3, "uk.seltedor.freestory.starbux_4.1");
        c_ProductRegistry.m_AddProduct(l_bux4);
        c_Product_Bux l_bux5 = new c_Product_Bux().m_Product_Bux_new(4, "uk.seltedor.freestory.starbux_5.1");
        c_ProductRegistry.m_AddProduct(l_bux5);
        c_Product_Bux l_bux6 = new c_Product_Bux().m_Product_Bux_new(5, "uk.seltedor.freestory.starbux_6.1");
        c_ProductRegistry.m_AddProduct(l_bux6);
        c_Product_Bux l_bux7 = new c_Product_Bux().m_Product_Bux_new(6, "uk.seltedor.freestory.starbux_7.1");
        c_ProductRegistry.m_AddProduct(l_bux7);
        c_Product_Bux l_bux8 = new c_Product_Bux().m_Product_Bux_new(7, "uk.seltedor.freestory.starbux_8.1");
        c_ProductRegistry.m_AddProduct(l_bux8);
        c_Product_Bux l_bux9 = new c_Product_Bux().m_Product_Bux_new(8, "uk.seltedor.freestory.starbux_9.1");
        c_ProductRegistry.m_AddProduct(l_bux9);
        // The free currency entry is the only product here built with no arguments.
        c_Product_FreeBux l_freebux = new c_Product_FreeBux().m_Product_FreeBux_new();
        c_ProductRegistry.m_AddProduct(l_freebux);
        // This entry and the next each carry only a store product identifier. Neither is tied to a
        // numbered group.
        c_Product_RemoveAds l_pra = new c_Product_RemoveAds().m_Product_RemoveAds_new("uk.seltedor.freestory.careermode");
        c_ProductRegistry.m_AddProduct(l_pra);
        c_Product_PitchWeatherPack l_pitchWeatherPack = new c_Product_PitchWeatherPack().m_Product_PitchWeatherPack_new("uk.seltedor.freestory.pitchpack1");
        c_ProductRegistry.m_AddProduct(l_pitchWeatherPack);
        // Staff prices are read by key from the "Shop-Staff" tweak category. Only the level-1
        // agent and trainer cost soft currency. Levels 2 and 3 are store purchases with
        // identifiers instead of prices.
        c_TweakCategory l_staffTweaks = c_Tweaks.m_GetCategory("Shop-Staff");
        // The tweak value is cast to int before it is passed in. The product keeps that number, so
        // later edits to the tweak are not seen until the catalogue is rebuilt.
        c_Product_Agent_Soft l_ag1 = new c_Product_Agent_Soft().m_Product_Agent_Soft_new(1, (int)l_staffTweaks.p_Get("Agent1-Price"));
        c_ProductRegistry.m_AddProduct(l_ag1);
        c_Product_Agent_Hard l_ag2 = new c_Product_Agent_Hard().m_Product_Agent_Hard_new(2, "uk.seltedor.freestory.topagent_3.1");
        c_ProductRegistry.m_AddProduct(l_ag2);
        c_Product_Agent_Hard l_ag3 = new c_Product_Agent_Hard().m_Product_Agent_Hard_new(3, "uk.seltedor.freestory.topagent_5.1");
        c_ProductRegistry.m_AddProduct(l_ag3);
        // Trainers mirror the agents: level 1 priced from "Trainer1-Price", levels 2 and 3 as
        // store purchases.
        c_Product_Trainer_Soft l_t1 = new c_Product_Trainer_Soft().m_Product_Trainer_Soft_new(1, (int)l_staffTweaks.p_Get("Trainer1-Price"));
        c_ProductRegistry.m_AddProduct(l_t1);
        c_Product_Trainer_Hard l_t2 = new c_Product_Trainer_Hard().m_Product_Trainer_Hard_new(2, "uk.seltedor.freestory.trainer_3.1");
        c_ProductRegistry.m_AddProduct(l_t2);
        c_Product_Trainer_Hard l_t3 = new c_Product_Trainer_Hard().m_Product_Trainer_Hard_new(3, "uk.seltedor.freestory.trainer_5.1");
        c_ProductRegistry.m_AddProduct(l_t3);
        // l_lifestyleOrder gives the position of each entry within its lifestyle group. It is
        // incremented after each add and reset to 0 before vehicles and before properties, so each
        // group counts from 0 on its own.
        int l_lifestyleOrder = 0;
        // All lifestyle items, vehicles and properties read their price from this one category.
        // The tweak key is the same string as the product's name.
        c_TweakCategory l_lifestyleTweaks = c_Tweaks.m_GetCategory("Shop-Lifestyle");
        // Each lifestyle entry ties three strings to one key. For this entry, the name
        // "item_Phone" is also the price key in "Shop-Lifestyle", and the locale key is
        // "item_desc_Phone". A new item needs a matching tweak entry and locale entry under the
        // same key.
        c_Product_Item l_phone = new c_Product_Item().m_Product_Item_new("item_Phone", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("item_Phone"), 2, bb_locale.g_GetLocaleText("item_desc_Phone"));
        c_ProductRegistry.m_AddProduct(l_phone);
        l_lifestyleOrder += 1;
        c_Product_Item l_games = new c_Product_Item().m_Product_Item_new("item_GamesConsole", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("item_GamesConsole"), 2, bb_locale.g_GetLocaleText("item_desc_GamesConsole"));
        c_ProductRegistry.m_AddProduct(l_games);
        l_lifestyleOrder += 1;
        c_Product_Item l_music = new c_Product_Item().m_Product_Item_new("item_MusicPlayer", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("item_MusicPlayer"), 2, bb_locale.g_GetLocaleText("item_desc_MusicPlayer"));
        c_ProductRegistry.m_AddProduct(l_music);
        l_lifestyleOrder += 1;
        c_Product_Item l_tablet = new c_Product_Item().m_Product_Item_new("item_Tablet", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("item_Tablet"), 2, bb_locale.g_GetLocaleText("item_desc_Tablet"));
        c_ProductRegistry.m_AddProduct(l_tablet);
        l_lifestyleOrder += 1;
        c_Product_Item l_tv = new c_Product_Item().m_Product_Item_new("item_TV", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("item_TV"), 2, bb_locale.g_GetLocaleText("item_desc_TV"));
        c_ProductRegistry.m_AddProduct(l_tv);
        l_lifestyleOrder += 1;
        // The fourth argument varies across items. This one passes 1, the phone group passes 2,
        // the jewellery passes 3 and the art pieces pass 4.
        c_Product_Item l_desginer = new c_Product_Item().m_Product_Item_new("item_DesignerSuit", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("item_DesignerSuit"), 1, bb_locale.g_GetLocaleText("item_desc_DesignerSuit"));
        c_ProductRegistry.m_AddProduct(l_desginer);
        l_lifestyleOrder += 1;
        c_Product_Item l_silver = new c_Product_Item().m_Product_Item_new("item_SilverChain", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("item_SilverChain"), 3, bb_locale.g_GetLocaleText("item_desc_SilverChain"));
        c_ProductRegistry.m_AddProduct(l_silver);
        l_lifestyleOrder += 1;
        c_Product_Item l_gold = new c_Product_Item().m_Product_Item_new("item_GoldRing", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("item_GoldRing"), 3, bb_locale.g_GetLocaleText("item_desc_GoldRing"));
        c_ProductRegistry.m_AddProduct(l_gold);
        l_lifestyleOrder += 1;
        c_Product_Item l_earrings = new c_Product_Item().m_Product_Item_new("item_Earrings", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("item_Earrings"), 3, bb_locale.g_GetLocaleText("item_desc_Earrings"));
        c_ProductRegistry.m_AddProduct(l_earrings);
        l_lifestyleOrder += 1;
        c_Product_Item l_watch = new c_Product_Item().m_Product_Item_new("item_Watch", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("item_Watch"), 3, bb_locale.g_GetLocaleText("item_desc_Watch"));
        c_ProductRegistry.m_AddProduct(l_watch);
        l_lifestyleOrder += 1;
        // The tattoo is the only item passing 0 as its fourth argument.
        c_Product_Item l_tattoo = new c_Product_Item().m_Product_Item_new("item_Tattoo", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("item_Tattoo"), 0, bb_locale.g_GetLocaleText("item_desc_Tattoo"));
        c_ProductRegistry.m_AddProduct(l_tattoo);
        l_lifestyleOrder += 1;
        c_Product_Item l_pool = new c_Product_Item().m_Product_Item_new("item_PoolTable", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("item_PoolTable"), 1, bb_locale.g_GetLocaleText("item_desc_PoolTable"));
        c_ProductRegistry.m_AddProduct(l_pool);
        l_lifestyleOrder += 1;
        c_Product_Item l_arcade = new c_Product_Item().m_Product_Item_new("item_ArcadeMachine", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("item_ArcadeMachine"), 1, bb_locale.g_GetLocaleText("item_desc_ArcadeMachine"));
        c_ProductRegistry.m_AddProduct(l_arcade);
        l_lifestyleOrder += 1;
        c_Product_Item l_pinball = new c_Product_Item().m_Product_Item_new("item_PinballTable", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("item_PinballTable"), 1, bb_locale.g_GetLocaleText("item_desc_PinballTable"));
        c_ProductRegistry.m_AddProduct(l_pinball);
        l_lifestyleOrder += 1;
        c_Product_Item l_laptop = new c_Product_Item().m_Product_Item_new("item_Laptop", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("item_Laptop"), 2, bb_locale.g_GetLocaleText("item_desc_Laptop"));
        c_ProductRegistry.m_AddProduct(l_laptop);
        l_lifestyleOrder += 1;
        c_Product_Item l_jukebox = new c_Product_Item().m_Product_Item_new("item_Jukebox", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("item_Jukebox"), 1, bb_locale.g_GetLocaleText("item_desc_Jukebox"));
        c_ProductRegistry.m_AddProduct(l_jukebox);
        l_lifestyleOrder += 1;
        c_Product_Item l_cinema = new c_Product_Item().m_Product_Item_new("item_HomeCinema", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("item_HomeCinema"), 2, bb_locale.g_GetLocaleText("item_desc_HomeCinema"));
        c_ProductRegistry.m_AddProduct(l_cinema);
        l_lifestyleOrder += 1;
        c_Product_Item l_sculpture = new c_Product_Item().m_Product_Item_new("item_ArtSculpture", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("item_ArtSculpture"), 4, bb_locale.g_GetLocaleText("item_desc_ArtSculpture"));
        c_ProductRegistry.m_AddProduct(l_sculpture);
        l_lifestyleOrder += 1;
        c_Product_Item l_furniture = new c_Product_Item().m_Product_Item_new("item_AntiqueFurniture", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("item_AntiqueFurniture"), 4, bb_locale.g_GetLocaleText("item_desc_AntiqueFurniture"));
        c_ProductRegistry.m_AddProduct(l_furniture);
        l_lifestyleOrder += 1;
        // The painting is the twentieth and last item, so it gets order 19. No increment follows,
        // because the counter is reset straight after.
        c_Product_Item l_painting = new c_Product_Item().m_Product_Item_new("item_Painting", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("item_Painting"), 4, bb_locale.g_GetLocaleText("item_desc_Painting"));
        c_ProductRegistry.m_AddProduct(l_painting);
        // Resetting here makes the bicycle order 0 rather than 20. Vehicles therefore take orders
        // 0 to 19, independent of the items above.
        l_lifestyleOrder = 0;
        // Vehicles follow the same pattern as items, with the "vehicle_desc_" locale prefix. Every
        // vehicle passes 1 as its fourth argument.
        c_Product_Vehicle l_bicycle = new c_Product_Vehicle().m_Product_Vehicle_new("vehicle_Bicycle", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("vehicle_Bicycle"), 1, bb_locale.g_GetLocaleText("vehicle_desc_Bicycle"));
        c_ProductRegistry.m_AddProduct(l_bicycle);
        l_lifestyleOrder += 1;
        c_Product_Vehicle l_scooter = new c_Product_Vehicle().m_Product_Vehicle_new("vehicle_Scooter", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("vehicle_Scooter"), 1, bb_locale.g_GetLocaleText("vehicle_desc_Scooter"));
        c_ProductRegistry.m_AddProduct(l_scooter);
        l_lifestyleOrder += 1;
        c_Product_Vehicle l_smallcar = new c_Product_Vehicle().m_Product_Vehicle_new("vehicle_SmallCar", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("vehicle_SmallCar"), 1, bb_locale.g_GetLocaleText("vehicle_desc_SmallCar"));
        c_ProductRegistry.m_AddProduct(l_smallcar);
        l_lifestyleOrder += 1;
        c_Product_Vehicle l_motorbike = new c_Product_Vehicle().m_Product_Vehicle_new("vehicle_Motorbike", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("vehicle_Motorbike"), 1, bb_locale.g_GetLocaleText("vehicle_desc_Motorbike"));
        c_ProductRegistry.m_AddProduct(l_motorbike);
        l_lifestyleOrder += 1;
        c_Product_Vehicle l_suv = new c_Product_Vehicle().m_Product_Vehicle_new("vehicle_SUV", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("vehicle_SUV"), 1, bb_locale.g_GetLocaleText("vehicle_desc_SUV"));
        c_ProductRegistry.m_AddProduct(l_suv);
        l_lifestyleOrder += 1;
        c_Product_Vehicle l_sailingboat = new c_Product_Vehicle().m_Product_Vehicle_new("vehicle_SailingBoat", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("vehicle_SailingBoat"), 1, bb_locale.g_GetLocaleText("vehicle_desc_SailingBoat"));
        c_ProductRegistry.m_AddProduct(l_sailingboat);
        l_lifestyleOrder += 1;
        c_Product_Vehicle l_sportscar = new c_Product_Vehicle().m_Product_Vehicle_new("vehicle_SportsCar", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("vehicle_SportsCar"), 1, bb_locale.g_GetLocaleText("vehicle_desc_SportsCar"));
        c_ProductRegistry.m_AddProduct(l_sportscar);
        l_lifestyleOrder += 1;
        c_Product_Vehicle l_helicopter = new c_Product_Vehicle().m_Product_Vehicle_new("vehicle_Helicopter", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("vehicle_Helicopter"), 1, bb_locale.g_GetLocaleText("vehicle_desc_Helicopter"));
        c_ProductRegistry.m_AddProduct(l_helicopter);
        l_lifestyleOrder += 1;
        c_Product_Vehicle l_yacht = new c_Product_Vehicle().m_Product_Vehicle_new("vehicle_Yacht", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("vehicle_Yacht"), 1, bb_locale.g_GetLocaleText("vehicle_desc_Yacht"));
        c_ProductRegistry.m_AddProduct(l_yacht);
        l_lifestyleOrder += 1;
        c_Product_Vehicle l_privatejet = new c_Product_Vehicle().m_Product_Vehicle_new("vehicle_PrivateJet", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("vehicle_PrivateJet"), 1, bb_locale.g_GetLocaleText("vehicle_desc_PrivateJet"));
        c_ProductRegistry.m_AddProduct(l_privatejet);
        l_lifestyleOrder += 1;
        c_Product_Vehicle l_hangglider = new c_Product_Vehicle().m_Product_Vehicle_new("vehicle_HangGlider", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("vehicle_HangGlider"), 1, bb_locale.g_GetLocaleText("vehicle_desc_HangGlider"));
        c_ProductRegistry.m_AddProduct(l_hangglider);
        l_lifestyleOrder += 1;
        c_Product_Vehicle l_jetski = new c_Product_Vehicle().m_Product_Vehicle_new("vehicle_JetSki", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("vehicle_JetSki"), 1, bb_locale.g_GetLocaleText("vehicle_desc_JetSki"));
        c_ProductRegistry.m_AddProduct(l_jetski);
        l_lifestyleOrder += 1;
        c_Product_Vehicle l_fishingboat = new c_Product_Vehicle().m_Product_Vehicle_new("vehicle_FishingBoat", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("vehicle_FishingBoat"), 1, bb_locale.g_GetLocaleText("vehicle_desc_FishingBoat"));
        c_ProductRegistry.m_AddProduct(l_fishingboat);
        l_lifestyleOrder += 1;
        c_Product_Vehicle l_hotairballoon = new c_Product_Vehicle().m_Product_Vehicle_new("vehicle_HotAirBalloon", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("vehicle_HotAirBalloon"), 1, bb_locale.g_GetLocaleText("vehicle_desc_HotAirBalloon"));
        c_ProductRegistry.m_AddProduct(l_hotairballoon);
        l_lifestyleOrder += 1;
        c_Product_Vehicle l_hvcraft = new c_Product_Vehicle().m_Product_Vehicle_new("vehicle_HoverCraft", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("vehicle_HoverCraft"), 1, bb_locale.g_GetLocaleText("vehicle_desc_HoverCraft"));
        c_ProductRegistry.m_AddProduct(l_hvcraft);
        l_lifestyleOrder += 1;
        c_Product_Vehicle l_bigrig = new c_Product_Vehicle().m_Product_Vehicle_new("vehicle_BigRig", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("vehicle_BigRig"), 1, bb_locale.g_GetLocaleText("vehicle_desc_BigRig"));
        c_ProductRegistry.m_AddProduct(l_bigrig);
        l_lifestyleOrder += 1;
        c_Product_Vehicle l_limo = new c_Product_Vehicle().m_Product_Vehicle_new("vehicle_Limo", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("vehicle_Limo"), 1, bb_locale.g_GetLocaleText("vehicle_desc_Limo"));
        c_ProductRegistry.m_AddProduct(l_limo);
        l_lifestyleOrder += 1;
        c_Product_Vehicle l_tank = new c_Product_Vehicle().m_Product_Vehicle_new("vehicle_Tank", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("vehicle_Tank"), 1, bb_locale.g_GetLocaleText("vehicle_desc_Tank"));
        c_ProductRegistry.m_AddProduct(l_tank);
        l_lifestyleOrder += 1;
        c_Product_Vehicle l_F1car = new c_Product_Vehicle().m_Product_Vehicle_new("vehicle_F1Car", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("vehicle_F1Car"), 1, bb_locale.g_GetLocaleText("vehicle_desc_F1Car"));
        c_ProductRegistry.m_AddProduct(l_F1car);
        l_lifestyleOrder += 1;
        // The fighter jet is the twentieth vehicle, at order 19.
        c_Product_Vehicle l_fighterJet = new c_Product_Vehicle().m_Product_Vehicle_new("vehicle_FighterJet", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("vehicle_FighterJet"), 1, bb_locale.g_GetLocaleText("vehicle_desc_FighterJet"));
        c_ProductRegistry.m_AddProduct(l_fighterJet);
        // Properties also restart at 0 and run to 19 for the twenty entries below.
        l_lifestyleOrder = 0;
        // Properties use the "property_desc_" locale prefix and, apart from the stable, pass 4 as
        // their fourth argument.
        c_Product_Property l_apartment = new c_Product_Property().m_Product_Property_new("property_Apartment", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("property_Apartment"), 4, bb_locale.g_GetLocaleText("property_desc_Apartment"));
        c_ProductRegistry.m_AddProduct(l_apartment);
        l_lifestyleOrder += 1;
        c_Product_Property l_house = new c_Product_Property().m_Product_Property_new("property_House", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("property_House"), 4, bb_locale.g_GetLocaleText("property_desc_House"));
        c_ProductRegistry.m_AddProduct(l_house);
        l_lifestyleOrder += 1;
        c_Product_Property l_townhouse = new c_Product_Property().m_Product_Property_new("property_TownHouse", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("property_TownHouse"), 4, bb_locale.g_GetLocaleText("property_desc_TownHouse"));
        c_ProductRegistry.m_AddProduct(l_townhouse);
        l_lifestyleOrder += 1;
        c_Product_Property l_cottage = new c_Product_Property().m_Product_Property_new("property_Cottage", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("property_Cottage"), 4, bb_locale.g_GetLocaleText("property_desc_Cottage"));
        c_ProductRegistry.m_AddProduct(l_cottage);
        l_lifestyleOrder += 1;
        // The stable is the only property passing 0 as its fourth argument.
        c_Product_Property l_stable = new c_Product_Property().m_Product_Property_new("property_Stable", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("property_Stable"), 0, bb_locale.g_GetLocaleText("property_desc_Stable"));
        c_ProductRegistry.m_AddProduct(l_stable);
        l_lifestyleOrder += 1;
        c_Product_Property l_holidayvilla = new c_Product_Property().m_Product_Property_new("property_HolidayVilla", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("property_HolidayVilla"), 4, bb_locale.g_GetLocaleText("property_desc_HolidayVilla"));
        c_ProductRegistry.m_AddProduct(l_holidayvilla);
        l_lifestyleOrder += 1;
        c_Product_Property l_skichalet = new c_Product_Property().m_Product_Property_new("property_SkiChalet", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("property_SkiChalet"), 4, bb_locale.g_GetLocaleText("property_desc_SkiChalet"));
        c_ProductRegistry.m_AddProduct(l_skichalet);
        l_lifestyleOrder += 1;
        c_Product_Property l_mansion = new c_Product_Property().m_Product_Property_new("property_Mansion", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("property_Mansion"), 4, bb_locale.g_GetLocaleText("property_desc_Mansion"));
        c_ProductRegistry.m_AddProduct(l_mansion);
        l_lifestyleOrder += 1;
        c_Product_Property l_castle = new c_Product_Property().m_Product_Property_new("property_Castle", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("property_Castle"), 4, bb_locale.g_GetLocaleText("property_desc_Castle"));
        c_ProductRegistry.m_AddProduct(l_castle);
        l_lifestyleOrder += 1;
        c_Product_Property l_island = new c_Product_Property().m_Product_Property_new("property_PrivateIsland", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("property_PrivateIsland"), 4, bb_locale.g_GetLocaleText("property_desc_PrivateIsland"));
        c_ProductRegistry.m_AddProduct(l_island);
        l_lifestyleOrder += 1;
        c_Product_Property l_bungalow = new c_Product_Property().m_Product_Property_new("property_Bungalow", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("property_Bungalow"), 4, bb_locale.g_GetLocaleText("property_desc_Bungalow"));
        c_ProductRegistry.m_AddProduct(l_bungalow);
        l_lifestyleOrder += 1;
        c_Product_Property l_cabin = new c_Product_Property().m_Product_Property_new("property_Cabin", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("property_Cabin"), 4, bb_locale.g_GetLocaleText("property_desc_Cabin"));
        c_ProductRegistry.m_AddProduct(l_cabin);
        l_lifestyleOrder += 1;
        c_Product_Property l_beachhouse = new c_Product_Property().m_Product_Property_new("property_BeachHouse", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("property_BeachHouse"), 4, bb_locale.g_GetLocaleText("property_desc_BeachHouse"));
        c_ProductRegistry.m_AddProduct(l_beachhouse);
        l_lifestyleOrder += 1;
        c_Product_Property l_cafe = new c_Product_Property().m_Product_Property_new("property_Cafe", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("property_Cafe"), 4, bb_locale.g_GetLocaleText("property_desc_Cafe"));
        c_ProductRegistry.m_AddProduct(l_cafe);
        l_lifestyleOrder += 1;
        c_Product_Property l_windmill = new c_Product_Property().m_Product_Property_new("property_Windmill", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("property_Windmill"), 4, bb_locale.g_GetLocaleText("property_desc_Windmill"));
        c_ProductRegistry.m_AddProduct(l_windmill);
        l_lifestyleOrder += 1;
        c_Product_Property l_farm = new c_Product_Property().m_Product_Property_new("property_Farm", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("property_Farm"), 4, bb_locale.g_GetLocaleText("property_desc_Farm"));
        c_ProductRegistry.m_AddProduct(l_farm);
        l_lifestyleOrder += 1;
        c_Product_Property l_vineyard = new c_Product_Property().m_Product_Property_new("property_Vineyard", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("property_Vineyard"), 4, bb_locale.g_GetLocaleText("property_desc_Vineyard"));
        c_ProductRegistry.m_AddProduct(l_vineyard);
        l_lifestyleOrder += 1;
        c_Product_Property l_hotel = new c_Product_Property().m_Product_Property_new("property_Hotel", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("property_Hotel"), 4, bb_locale.g_GetLocaleText("property_desc_Hotel"));
        c_ProductRegistry.m_AddProduct(l_hotel);
        l_lifestyleOrder += 1;
        c_Product_Property l_mall = new c_Product_Property().m_Product_Property_new("property_ShoppingMall", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("property_ShoppingMall"), 4, bb_locale.g_GetLocaleText("property_desc_ShoppingMall"));
        c_ProductRegistry.m_AddProduct(l_mall);
        l_lifestyleOrder += 1;
        // The skyscraper is the last property, at order 19. The locale and tweak key is spelled
        // "property_SkyScraper" even though the local variable name differs.
        c_Product_Property l_skyscrapper = new c_Product_Property().m_Product_Property_new("property_SkyScraper", l_lifestyleOrder, (int)l_lifestyleTweaks.p_Get("property_SkyScraper"), 4, bb_locale.g_GetLocaleText("property_desc_SkyScraper"));
        c_ProductRegistry.m_AddProduct(l_skyscrapper);

        // Balls are numbered 0 to 8. Each takes a name and four small numbers, which in this list
        // range from 1 to 4.
        c_Product_Ball l_nsPro = new c_Product_Ball().m_Product_Ball_new(0, "NS_Pro", 2, 2, 2, 2);
        c_ProductRegistry.m_AddProduct(l_nsPro);

        c_Product_Ball l_nsRocket = new c_Product_Ball().m_Product_Ball_new(1, "NS_Rocket", 3, 1, 1, 2);
        c_ProductRegistry.m_AddProduct(l_nsRocket);

        c_Product_Ball l_nsArrow = new c_Product_Ball().m_Product_Ball_new(2, "NS_Arrow", 3, 3, 2, 1);
        c_ProductRegistry.m_AddProduct(l_nsArrow);

        c_Product_Ball l_nsBender = new c_Product_Ball().m_Product_Ball_new(3, "NS_Bender", 1, 1, 3, 3);
        c_ProductRegistry.m_AddProduct(l_nsBender);

        c_Product_Ball l_nsBouncer = new c_Product_Ball().m_Product_Ball_new(4, "NS_Bouncer", 2, 3, 3, 2);
        c_ProductRegistry.m_AddProduct(l_nsBouncer);

        c_Product_Ball l_nsFloater = new c_Product_Ball().m_Product_Ball_new(5, "NS_Floater", 1, 3, 1, 3);
        c_ProductRegistry.m_AddProduct(l_nsFloater);

        // The last three balls are the only ones that pass a 4. Each puts it in a different
        // position: first for SE1, third for SE2 and fourth for SE3.
        c_Product_Ball l_SE1 = new c_Product_Ball().m_Product_Ball_new(6, "NS_SE1", 4, 2, 2, 2);
        c_ProductRegistry.m_AddProduct(l_SE1);

        c_Product_Ball l_SE2 = new c_Product_Ball().m_Product_Ball_new(7, "NS_SE2", 3, 2, 4, 2);
        c_ProductRegistry.m_AddProduct(l_SE2);

        c_Product_Ball l_SE3 = new c_Product_Ball().m_Product_Ball_new(8, "NS_SE3", 2, 2, 2, 4);
        c_ProductRegistry.m_AddProduct(l_SE3);

        // These three calls come after every product is added and only write tweak strings. They
        // leave the catalogue untouched and can be called again on their own when the globals
        // change.
        c_SoccerProducts.m_SetBestValueTweaks();
        c_SoccerProducts.m_SetMostPopularTweaks();
        c_SoccerProducts.m_SetShopOrderTweaks();
    }

    /**
     * Writes four strings into the "Products" tweak category, one each for currency, staff, boots
     * and energy. Each comes from its matching FreeStoryGlobals field.
     */
    public static void m_SetBestValueTweaks()
    {
        // m_Get returns the tweak value object, and assigning m_value changes it in place.
        // Anything holding that same object sees the new string without being told.
        c_TweakValueString l_bux = c_TweakValueString.m_Get("Products", "Bux_Value");
        l_bux.m_value = FreeStoryGlobals.g_fuseparam_inappbux_bestvalue;
        c_TweakValueString l_staff = c_TweakValueString.m_Get("Products", "Staff_Value");
        l_staff.m_value = FreeStoryGlobals.g_fuseparam_inappstaff_bestvalue;
        c_TweakValueString l_boot = c_TweakValueString.m_Get("Products", "Boot_Value");
        l_boot.m_value = FreeStoryGlobals.g_fuseparam_inappboot_bestvalue;
        c_TweakValueString l_nrg = c_TweakValueString.m_Get("Products", "NRG_Value");
        l_nrg.m_value = FreeStoryGlobals.g_fuseparam_inappnrg_bestvalue;
    }

    /**
     * Same pattern as m_SetBestValueTweaks, but for the "_Popular" keys of the same four product
     * groups.
     */
    public static void m_SetMostPopularTweaks()
    {
        // The value is overwritten with the global string each time, so a value loaded into this
        // tweak earlier does not survive the call.
        c_TweakValueString l_bux = c_TweakValueString.m_Get("Products", "Bux_Popular");
        l_bux.m_value = FreeStoryGlobals.g_fuseparam_inappbux_mostpopular;
        c_TweakValueString l_staff = c_TweakValueString.m_Get("Products", "Staff_Popular");
        l_staff.m_value = FreeStoryGlobals.g_fuseparam_inappstaff_mostpopular;
        c_TweakValueString l_boot = c_TweakValueString.m_Get("Products", "Boot_Popular");
        l_boot.m_value = FreeStoryGlobals.g_fuseparam_inappboot_mostpopular;
        c_TweakValueString l_nrg = c_TweakValueString.m_Get("Products", "NRG_Popular");
        l_nrg.m_value = FreeStoryGlobals.g_fuseparam_inappnrg_mostpopular;
    }

    /**
     * Copies five shop-order strings from globals into the "Products" tweak category. Lifestyle
     * has its own key, separate from the plain currency order.
     */
    public static void m_SetShopOrderTweaks()
    {
        // Key names here use no underscore, for example "BuxOrder", unlike the "Bux_Value" and
        // "Bux_Popular" keys above. A lookup must match each spelling exactly.
        c_TweakValueString l_bux = c_TweakValueString.m_Get("Products", "BuxOrder");
        l_bux.m_value = FreeStoryGlobals.g_fuseparam_shop_order_bux;
        c_TweakValueString l_libux = c_TweakValueString.m_Get("Products", "LifestyleBuxOrder");
        // This key takes its value from g_fuseparam_shop_order_bux_lifestyle, not from the field
        // used for "BuxOrder" on the previous lines.
        l_libux.m_value = FreeStoryGlobals.g_fuseparam_shop_order_bux_lifestyle;
        c_TweakValueString l_nrg = c_TweakValueString.m_Get("Products", "NRGOrder");
        l_nrg.m_value = FreeStoryGlobals.g_fuseparam_shop_order_nrg;
        c_TweakValueString l_staff = c_TweakValueString.m_Get("Products", "StaffOrder");
        l_staff.m_value = FreeStoryGlobals.g_fuseparam_shop_order_staff;
        // The boot order key is plural, "BootOrder", while the value and popularity keys above use
        // the singular "Boot_".
        c_TweakValueString l_boots = c_TweakValueString.m_Get("Products", "BootOrder");
        l_boots.m_value = FreeStoryGlobals.g_fuseparam_shop_order_boots;

    }
}
