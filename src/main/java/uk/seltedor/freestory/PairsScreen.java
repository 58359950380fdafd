/*
 * Runs a memory-style pairs minigame for one relationship on a 4x4 grid of card buttons, driven by
 * the m_clicked state and timestamps that m_Update polls. m_SetUpScreen shows every card face up.
 * m_Update flips them down after 2000 ms, then shuffles their positions after 1000 ms more. The
 * player then picks two cards, and 1200 ms later m_CheckSuccess compares their image ids. A match
 * raises the relationship and opens a message screen, and a second failed turn ends the game as a
 * loss. The icon list c_TPair_Icon.m_glist and m_btn_Card are paired by index, so the list order
 * decides which button shows which icon.
 */
package uk.seltedor.freestory;

class c_TScreen_Pairs {
   static c_TScreen m_screen;
   static c_TPanel m_pan_Title;
   static c_TButton[] m_btn_Card;
   static c_TButton m_btn_Help;
   static c_TPanel m_pan_Nav;
   static c_Sound m_sndSwoosh;
   static c_Sound m_sndCardFlip;
   // -2: cards shown face up at start, -1: cards turned down before shuffling, 0..2: cards picked this turn
   static int m_clicked = 0;
   /**
    * Millisecond time of the last state change, which m_Update adds its delays to.
    */
   static int m_timeclicked = 0;
   /**
    * Number of checked pairs this game, reset to 0 in m_SetUpScreen; a mismatch on turn 2 ends the
    * game.
    */
   static int m_turn = 0;
   /**
    * Relationship index chosen at setup; the event names used in m_Fail and m_Success map 0 Boss,
    * 1 Team, 2 Fans, 3 Partner, 4 Sponsors, 5 Friends.
    */
   static int m_relationship = 0;

   /**
    * Counts the turn, then scans the icons for picked ones, keeping the first picked image id in
    * firstId and the last one in matchedId.
    */
   public static int m_CheckSuccess() {
      ++m_turn;
      int firstId = 0;
      int matchedId = 0;
      c_IDepEnumerator20 iconIterator = c_TPair_Icon.m_glist.p_ObjectEnumerator();

      while(iconIterator.p_HasNext()) {
         c_TPair_Icon icon = iconIterator.p_NextObject();
         if(icon.m_picked != 0) {
            if(firstId == 0) {
               firstId = icon.m_imgId;
            } else {
               matchedId = icon.m_imgId;
            }
         }
      }

      // Example: picks with image ids 3 and 3 call m_Success(3); ids 3 and 5 on turn 1 reset for
      // another try, and on turn 2 call m_Fail.
      if(firstId == matchedId) {
         m_Success(firstId);
      } else if(m_turn == 2) {
         m_Fail();
      } else {
         // Back to the picking state: clearing m_clicked and every picked flag makes m_UpdateFaces
         // show backs again, and the buttons are re-enabled.
         m_clicked = 0;
         c_IDepEnumerator20 resetIterator = c_TPair_Icon.m_glist.p_ObjectEnumerator();

         while(resetIterator.p_HasNext()) {
            c_TPair_Icon icon1 = resetIterator.p_NextObject();
            icon1.m_picked = 0;
         }

         m_UpdateFaces();
         m_EnableAll();
         if(FreeStoryGlobals.g_IsAppearanceNew()) {
            c_AScreen_Pairs.m_FlipCardsDown();
         }
      }

      return 0;
   }

   /**
    * Clicks are ignored while cards are revealed or being turned down (negative states) and once
    * two are picked; clicking an already picked card returns before the counter moves.
    */
   public static int m_ClickCard(int id) {
      if(m_clicked < 0 || m_clicked == 2) {
         return 0;
      }

      c_IDepEnumerator20 iconIterator = c_TPair_Icon.m_glist.p_ObjectEnumerator();

      while(iconIterator.p_HasNext()) {
         c_TPair_Icon icon = iconIterator.p_NextObject();
         if(icon.m_id == id) {
            if(icon.m_picked != 0) {
               return 0;
            }

            // The loop does not stop at a match, so every icon with this id is marked.
            icon.m_picked = 1;
         }
      }

      bb_various.g_PlayMySound(m_sndCardFlip, 2, 0, 1.0F, 1.0F, true);
      if(FreeStoryGlobals.g_IsAppearanceNew()) {
         c_AScreen_Pairs.m_RevealCard(id);
      }

      ++m_clicked;
      // On the second pick the time is stamped and all buttons are disabled so no third card can
      // be chosen while m_Update waits 1200 ms.
      if(m_clicked == 2) {
         m_timeclicked = bb_app.g_Millisecs();
         m_DisableAll();
      }

      m_UpdateFaces();
      return 0;
   }

   /**
    * Builds the gadgets only while m_screen is null; later calls reuse them until m_Success or
    * m_Fail replaces m_screen with the result of p_Unload.
    */
   public static int m_CreateScreen() {
      if(m_screen == null) {
         m_screen = c_TScreen.m_CreateScreen("pairs", "", 0, false);
         m_sndSwoosh = bb_various.g_LoadMySound("Sounds/Keyboard_Whoosh_On." + FreeStoryGlobals.g_fmt);
         m_sndCardFlip = bb_various.g_LoadMySound("Sounds/Card_Dealt_1." + FreeStoryGlobals.g_fmt);
         m_pan_Title = c_TPanel.m_CreatePanel("pairs.pan_Title", bb_locale.g_GetLocaleText("Find a pair!"), 0, 0, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1.0F, 0, 0, 3, 0.5F, 1, null);
         m_screen.p_AddGadget(m_pan_Title);
         int w = 128;
         int h = 128;
         int x = 32;
         int y = 192;
         int i = 0;

         // 4 rows of 4 buttons, each 128 px on a 148 px pitch from (32,192); for example i=5 is
         // row 2, column 2 at (180,340), and i=15 ends at (604,764), above the nav panel at y=800.
         for(int numY = 1; numY <= 4; ++numY) {
            for(int numX = 1; numX <= 4; ++numX) {
               m_btn_Card[i] = c_TButton.m_CreateButton("pairs.btn_" + String.valueOf(i), "", x, y, w, h, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", null, "", 1.0F, 1, "", null, false);
               m_screen.p_AddGadget(m_btn_Card[i]);
               x += 148;
               ++i;
            }

            x = 32;
            y += 148;
         }

         m_pan_Nav = c_TPanel.m_CreatePanel("pairs.pan_Nav", "", 0, 800, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", bb_sigui.g_CPANEL_ALPHA, 0, 0, 3, 0.5F, 1, null);
         m_screen.p_AddGadget(m_pan_Nav);
         m_btn_Help = c_TButton.m_CreateButton("pairs.btn_Help", bb_locale.g_GetLocaleText("Help"), 448, 816, 176, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgHelp, "", 1.0F, 1, "", null, false);
         m_pan_Nav.p_AddChild3(m_btn_Help, false);
         c_TPair_Icon.m_CreateAll();
         // The help text is attached to a gadget by the name "pairs.btn_6", which the card loop
         // creates.
         m_screen.p_AddHelp("pairs.btn_6", bb_locale.g_GetLocaleText("CHELPMOBILE_PAIRS"), 0);
      }

      return 0;
   }

   /**
    * Indexes 0..15 cover the 16 buttons the grid loop creates; alive 0 makes them unclickable.
    */
   public static int m_DisableAll() {
      for(int i = 0; i <= 15; ++i) {
         m_btn_Card[i].m_alive = 0;
      }

      return 0;
   }

   public static int m_EnableAll() {
      for(int i = 0; i <= 15; ++i) {
         m_btn_Card[i].m_alive = 1;
      }

      return 0;
   }

   /**
    * Reports a loss under the relationship's event name, shows the fail message and saves. With
    * the new appearance, the screen change is queued for 1000 ms later; otherwise it switches to
    * the relationships screen and unloads at once.
    */
   public static int m_Fail() {
      if(m_relationship == 0) {
         m_SubmitFlurryEvent("Boss", 0);
      } else if(m_relationship == 2) {
         m_SubmitFlurryEvent("Fans", 0);
      } else if(m_relationship == 1) {
         m_SubmitFlurryEvent("Team", 0);
      } else if(m_relationship == 5) {
         m_SubmitFlurryEvent("Friends", 0);
      } else if(m_relationship == 3) {
         m_SubmitFlurryEvent("Partner", 0);
      } else if(m_relationship == 4) {
         m_SubmitFlurryEvent("Sponsors", 0);
      }

      bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError, 2, 0, 1.0F, 1.0F, true);
      c_TweakValueFloat.m_Set("SplashMessage", "SplashOutcome", -1.0F);
      c_TQuickMessage.m_Create("splashmessage", bb_locale.g_GetLocaleText("Fail!"), 1000);
      FreeStoryGlobals.g_player.p_QuickSave();
      if(FreeStoryGlobals.g_IsAppearanceNew()) {
         bb_delayutils.g_Delayed.p_Add27(new c_ActionAfterPairsFail().m_ActionAfterPairsFail_new(), 1000.0F);
      } else {
         TScreenRelationships.setUpScreen(false, false);
         m_screen = m_screen.p_Unload();
      }

      return 0;
   }

   /**
    * State -1: cards are shown face down, and m_Update calls m_MoveToNewPositions 1000 ms later.
    */
   public static int m_FlipCardDown() {
      m_clicked = -1;
      m_timeclicked = bb_app.g_Millisecs();
      m_UpdateFaces();
      if(FreeStoryGlobals.g_IsAppearanceNew()) {
         c_AScreen_Pairs.m_FlipCardsDown();
      }

      bb_various.g_PlayMySound(m_sndCardFlip, 2, 0, 1.0F, 1.0F, true);
      return 0;
   }

   /**
    * State 0 lets m_ClickCard accept picks after the cards are shuffled.
    */
   public static int m_MoveToNewPositions() {
      m_clicked = 0;
      m_timeclicked = bb_app.g_Millisecs();
      m_NewButtonPositions();
      if(FreeStoryGlobals.g_IsAppearanceNew()) {
         c_AScreen_Pairs.m_Shuffle();
      }

      return 0;
   }

   /**
    * Collects the 16 grid slots in the same row-by-row order used at creation, re-enabling each
    * button on the way.
    */
   public static int m_NewButtonPositions() {
      bb_various.g_Applog("NewButtonPositions");
      bb_std_lang.print("----PAIRS----  NEW BUTTON POSITIONS");
      int x = 32;
      int y = 192;
      int i = 0;
      c_ArrayList22 buttonPositions = new c_ArrayList22().m_ArrayList_new();

      for(int numY = 1; numY <= 4; ++numY) {
         for(int numX = 1; numX <= 4; ++numX) {
            c_TButtonPos newButtonPos = c_TButtonPos.m_Create(x, y);
            buttonPositions.p_AddLast43(newButtonPos);
            m_btn_Card[i].m_alive = 1;
            x += 148;
            ++i;
         }

         x = 32;
         y += 148;
      }

      // shuffle the slot positions, then hand them out to the cards in order
      buttonPositions.p_Comparator2(new c_ShuffleComparator().m_ShuffleComparator_new());
      // The shuffle comparator randomises the sort, and m_SetUpScreen seeds bb_random from the
      // clock so each game differs.
      buttonPositions.p_Sort3(false, null);
      i = 0;
      c_IDepEnumerator21 positionIterator = buttonPositions.p_ObjectEnumerator();

      while(positionIterator.p_HasNext()) {
         c_TButtonPos buttonPos = positionIterator.p_NextObject();
         // Button i takes the i-th shuffled slot, so every slot is used exactly once.
         m_btn_Card[i].p_SetPosition3((int)buttonPos.m_x, (int)buttonPos.m_y, false);
         ++i;
      }

      bb_various.g_PlayMySound(m_sndSwoosh, 2, 0, 1.0F, 1.0F, true);
      return 0;
   }

   /**
    * Returns the buttons to row-by-row order and disables them, so nothing can be clicked during
    * the opening reveal.
    */
   public static int m_ResetButtonPositions() {
      bb_std_lang.print("----PAIRS----  reset BUTTON POSITIONS");
      int x = 32;
      int y = 192;
      int i = 0;

      for(int numY = 1; numY <= 4; ++numY) {
         for(int numX = 1; numX <= 4; ++numX) {
            m_btn_Card[i].p_SetPosition3(x, y, true);
            m_btn_Card[i].m_alive = 0;
            x += 148;
            ++i;
         }

         x = 32;
         y += 148;
      }

      return 0;
   }

   /**
    * Order matters: the screen must exist before its buttons are repositioned, and the icons must
    * be set up before state -2 makes m_UpdateFaces show every front for 2000 ms.
    */
   public static int m_SetUpScreen(int rel) {
      m_CreateScreen();
      c_TweakValueFloat.m_Set("SplashMessage", "SplashOutcome", 0.0F);
      c_SocialHub.m_Instance2().m_Flurry.p_MinigamePlayed("Relationship Pairs Game");
      c_TScreen.m_SetActive("pairs", "GameScreen", "", false, false, 0);
      m_ResetButtonPositions();
      m_relationship = rel;
      c_TPair_Icon.m_SetUp(m_relationship);
      m_clicked = -2;
      m_timeclicked = bb_app.g_Millisecs();
      bb_random.g_Seed = bb_app.g_Millisecs();
      m_turn = 0;
      m_UpdateFaces();
      c_TQuickMessage.m_Create("splashmessage", bb_locale.g_GetLocaleText("Find a pair!"), 1500);
      if(FreeStoryGlobals.g_IsAppearanceNew()) {
         c_AScreen_Pairs.m_Init(rel);
      }

      return 0;
   }

   /**
    * won 1 gives "Y" and any other value "N"; the current relationship level is sent truncated to
    * int.
    */
   public static int m_SubmitFlurryEvent(String gameType, int won) {
      String wonString;
      if(won == 1) {
         wonString = "Y";
      } else {
         wonString = "N";
      }

      c_SocialHub.m_Instance2().m_Flurry.p_SubmitEvents("Pairs Game Finished", new String[]{"Game Type", gameType, "Won", wonString, "Current Level Relationship", String.valueOf((int)FreeStoryGlobals.g_player.p_GetRelationship(m_relationship))}, false, 0, false);
      return 0;
   }

   /**
    * Adds 5 to the relationship and builds the localised text key from the relationship and image
    * id, for example relationship 1 and id 4 give "CDILEMMA_TEAM4". An index outside 0..5 leaves
    * txtMsg empty.
    */
   public static int m_Success(int id) {
      String txtMsg = "";
      c_TweakValueFloat.m_Set("SplashMessage", "SplashOutcome", 1.0F);
      bb_various.g_PlayMySound(FreeStoryGlobals.g_sndSuccess, 2, 0, 1.0F, 1.0F, true);
      c_TQuickMessage.m_Create("splashmessage", bb_locale.g_GetLocaleText("Success!"), 4000);
      FreeStoryGlobals.g_player.p_UpdateRelationship(m_relationship, 5.0F, true);
      if(m_relationship == 0) {
         txtMsg = bb_locale.g_GetLocaleText("CDILEMMA_BOSS" + String.valueOf(id));
         c_SetMessageScreen.m_SetScreen("messageboss", 1, false, "", 0);
         m_SubmitFlurryEvent("Boss", 1);
      } else if(m_relationship == 2) {
         txtMsg = bb_locale.g_GetLocaleText("CDILEMMA_FANS" + String.valueOf(id));
         c_SetMessageScreen.m_SetScreen("messagefans", 1, false, "", 0);
         m_SubmitFlurryEvent("Fans", 1);
      } else if(m_relationship == 1) {
         txtMsg = bb_locale.g_GetLocaleText("CDILEMMA_TEAM" + String.valueOf(id));
         c_SetMessageScreen.m_SetScreen("messageteam", 1, false, "", 0);
         m_SubmitFlurryEvent("Team", 1);
      } else if(m_relationship == 5) {
         txtMsg = bb_locale.g_GetLocaleText("CDILEMMA_FRIENDS" + String.valueOf(id));
         c_SetMessageScreen.m_SetScreen("message", 1, false, "", 0);
         m_SubmitFlurryEvent("Friends", 1);
      } else if(m_relationship == 3) {
         txtMsg = bb_locale.g_GetLocaleText("CDILEMMA_GIRL" + String.valueOf(id));
         c_SetMessageScreen.m_SetScreen("messagegirlfriend", 1, false, "", 0);
         m_SubmitFlurryEvent("Partner", 1);
      } else if(m_relationship == 4) {
         txtMsg = bb_locale.g_GetLocaleText("CDILEMMA_SPONSORS" + String.valueOf(id));
         c_SetMessageScreen.m_SetScreen("messagesponsor", 1, false, "", 0);
         m_SubmitFlurryEvent("Sponsors", 1);
      }

      // The message screen is set up, and the game saved, before the pairs screen is unloaded.
      TScreen_Message.SetUpScreen(txtMsg, false, true, "DoRelationScreen", 0, "", "", 1, false, "", "", false);
      FreeStoryGlobals.g_player.p_QuickSave();
      m_screen = m_screen.p_Unload();
      return 0;
   }

   /**
    * Polled each frame; the else-if chain moves at most one state per call, waiting 2000, 1000 or
    * 1200 ms depending on the state.
    */
   public static int m_Update() {
      if(m_clicked == -2 && bb_app.g_Millisecs() > m_timeclicked + 2000) {
         m_FlipCardDown();
      } else if(m_clicked == -1 && bb_app.g_Millisecs() > m_timeclicked + 1000) {
         m_MoveToNewPositions();
      } else if(m_clicked == 2 && bb_app.g_Millisecs() > m_timeclicked + 1200) {
         m_CheckSuccess();
      }

      return 0;
   }

   /**
    * Walks the icon list and the buttons together by index b. In state -2 every front is shown;
    * otherwise only picked cards show their fronts.
    */
   public static int m_UpdateFaces() {
      bb_various.g_Applog("UpdateFaces");
      int b = 0;
      c_IDepEnumerator20 iconIterator = c_TPair_Icon.m_glist.p_ObjectEnumerator();

      while(iconIterator.p_HasNext()) {
         c_TPair_Icon icon = iconIterator.p_NextObject();
         if(icon.m_picked == 0 && m_clicked != -2) {
            m_btn_Card[b].p_SetIcon(icon.m_back, 2, 2, "FFFFFF", 1.0F);
         } else {
            m_btn_Card[b].p_SetIcon(icon.m_front, 2, 2, "FFFFFF", 1.0F);
         }

         ++b;
      }

      return 0;
   }
}
