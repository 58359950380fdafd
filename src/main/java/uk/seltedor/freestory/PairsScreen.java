package uk.seltedor.freestory;

class PairsScreen {
   static c_TScreen screen;
   static c_TPanel panTitle;
   static c_TButton[] btnCard;
   static c_TButton btnHelp;
   static c_TPanel panNav;
   static Sound sndSwoosh;
   static Sound sndCardFlip;
   // -2: cards shown face up at start, -1: cards turned down before shuffling, 0..2: cards picked this turn
   static int clicked = 0;
   static int timeClicked = 0;
   static int turn = 0;
   static int relationship = 0;

   public static int checkSuccess() {
      ++turn;
      int firstId = 0;
      int matchedId = 0;
      IDepEnumeratorPairIcon iconIterator = TPairIcon.glist.objectEnumerator();

      while(iconIterator.hasNext()) {
         TPairIcon icon = iconIterator.nextObject();
         // Picked cards are read in list order. With two picks, firstId is the earlier one and
         // matchedId the later, so equal ids mean a pair.
         if(icon.picked != 0) {
            if(firstId == 0) {
               firstId = icon.imgId;
            } else {
               matchedId = icon.imgId;
            }
         }
      }

      if(firstId == matchedId) {
         success(firstId);
      } else if(turn == 2) {
         fail();
      } else {
         clicked = 0;
         IDepEnumeratorPairIcon resetIterator = TPairIcon.glist.objectEnumerator();

         while(resetIterator.hasNext()) {
            TPairIcon icon1 = resetIterator.nextObject();
            icon1.picked = 0;
         }

         updateFaces();
         enableAll();
         if(FreeStoryGlobals.g_IsAppearanceNew()) {
            AScreenPairs.flipCardsDown();
         }
      }

      return 0;
   }

   public static int clickCard(int id) {
      // Clicks are ignored during the preview (-2), the turn-down (-1) and while a full pick waits
      // to be checked (2).
      if(clicked < 0 || clicked == 2) {
         return 0;
      }

      IDepEnumeratorPairIcon iconIterator = TPairIcon.glist.objectEnumerator();

      while(iconIterator.hasNext()) {
         TPairIcon icon = iconIterator.nextObject();
         if(icon.id == id) {
            // A card that is already picked is ignored before the sound or the counter, so
            // clicking one card twice cannot make a pair.
            if(icon.picked != 0) {
               return 0;
            }

            icon.picked = 1;
         }
      }

      bb_various.g_PlayMySound(sndCardFlip, 2, 0, 1.0F, 1.0F, true);
      if(FreeStoryGlobals.g_IsAppearanceNew()) {
         AScreenPairs.revealCard(id);
      }

      ++clicked;
      if(clicked == 2) {
         timeClicked = bb_app.g_Millisecs();
         disableAll();
      }

      updateFaces();
      return 0;
   }

   public static int createScreen() {
      if(screen == null) {
         screen = c_TScreen.m_CreateScreen("pairs", "", 0, false);
         sndSwoosh = bb_various.g_LoadMySound("Sounds/Keyboard_Whoosh_On." + FreeStoryGlobals.g_fmt);
         sndCardFlip = bb_various.g_LoadMySound("Sounds/Card_Dealt_1." + FreeStoryGlobals.g_fmt);
         panTitle = c_TPanel.m_CreatePanel("pairs.pan_Title", bb_locale.g_GetLocaleText("Find a pair!"), 0, 0, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1.0F, 0, 0, 3, 0.5F, 1, null);
         screen.p_AddGadget(panTitle);
         int w = 128;
         int h = 128;
         int x = 32;
         int y = 192;
         int i = 0;

         // 4x4 grid of 128 px cards with a 148 px step, which leaves a 20 px gap. Columns sit at x
         // 32, 180, 328 and 476, so the last card ends at 604, inside the 640 wide panels. Rows
         // sit at y 192, 340, 488 and 636.
         for(int numY = 1; numY <= 4; ++numY) {
            for(int numX = 1; numX <= 4; ++numX) {
               btnCard[i] = c_TButton.m_CreateButton("pairs.btn_" + String.valueOf(i), "", x, y, w, h, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", null, "", 1.0F, 1, "", null, false);
               screen.p_AddGadget(btnCard[i]);
               x += 148;
               ++i;
            }

            x = 32;
            y += 148;
         }

         panNav = c_TPanel.m_CreatePanel("pairs.pan_Nav", "", 0, 800, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", bb_sigui.g_CPANEL_ALPHA, 0, 0, 3, 0.5F, 1, null);
         screen.p_AddGadget(panNav);
         btnHelp = c_TButton.m_CreateButton("pairs.btn_Help", bb_locale.g_GetLocaleText("Help"), 448, 816, 176, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgHelp, "", 1.0F, 1, "", null, false);
         panNav.p_AddChild3(btnHelp, false);
         TPairIcon.createAll();
         // btn_6 is the card in the second row, third column.
         screen.p_AddHelp("pairs.btn_6", bb_locale.g_GetLocaleText("CHELPMOBILE_PAIRS"), 0);
      }

      return 0;
   }

   public static int disableAll() {
      // Covers indices 0..15, the 16 cards of the grid.
      for(int i = 0; i <= 15; ++i) {
         btnCard[i].m_alive = 0;
      }

      return 0;
   }

   public static int enableAll() {
      for(int i = 0; i <= 15; ++i) {
         btnCard[i].m_alive = 1;
      }

      return 0;
   }

   public static int fail() {
      if(relationship == 0) {
         submitFlurryEvent("Boss", 0);
      } else if(relationship == 2) {
         submitFlurryEvent("Fans", 0);
      } else if(relationship == 1) {
         submitFlurryEvent("Team", 0);
      } else if(relationship == 5) {
         submitFlurryEvent("Friends", 0);
      } else if(relationship == 3) {
         submitFlurryEvent("Partner", 0);
      } else if(relationship == 4) {
         submitFlurryEvent("Sponsors", 0);
      }

      bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError, 2, 0, 1.0F, 1.0F, true);
      c_TweakValueFloat.m_Set("SplashMessage", "SplashOutcome", -1.0F);
      c_TQuickMessage.m_Create("splashmessage", bb_locale.g_GetLocaleText("Fail!"), 1000);
      FreeStoryGlobals.g_player.p_QuickSave();
      if(FreeStoryGlobals.g_IsAppearanceNew()) {
         // The 1000 ms delay matches how long the "Fail!" message is shown.
         DelayUtils.delayed.add(new ActionAfterPairsFail().actionAfterPairsFailNew(), 1000.0F);
      } else {
         TScreenRelationships.setUpScreen(false, false);
         screen = screen.p_Unload();
      }

      return 0;
   }

   public static int flipCardDown() {
      clicked = -1;
      timeClicked = bb_app.g_Millisecs();
      updateFaces();
      if(FreeStoryGlobals.g_IsAppearanceNew()) {
         AScreenPairs.flipCardsDown();
      }

      bb_various.g_PlayMySound(sndCardFlip, 2, 0, 1.0F, 1.0F, true);
      return 0;
   }

   public static int moveToNewPositions() {
      clicked = 0;
      timeClicked = bb_app.g_Millisecs();
      newButtonPositions();
      if(FreeStoryGlobals.g_IsAppearanceNew()) {
         AScreenPairs.shuffle();
      }

      return 0;
   }

   public static int newButtonPositions() {
      bb_various.g_Applog("NewButtonPositions");
      bb_std_lang.print("----PAIRS----  NEW BUTTON POSITIONS");
      int x = 32;
      int y = 192;
      int i = 0;
      ArrayListButtonPos buttonPositions = new ArrayListButtonPos().arrayListNew();

      for(int numY = 1; numY <= 4; ++numY) {
         for(int numX = 1; numX <= 4; ++numX) {
            c_TButtonPos newButtonPos = c_TButtonPos.m_Create(x, y);
            buttonPositions.addLast(newButtonPos);
            btnCard[i].m_alive = 1;
            x += 148;
            ++i;
         }

         x = 32;
         y += 148;
      }

      // shuffle the slot positions, then hand them out to the cards in order
      buttonPositions.comparator(new ShuffleComparator().shuffleComparatorNew());
      buttonPositions.sort(false, null);
      i = 0;
      IDepEnumeratorButtonPos positionIterator = buttonPositions.objectEnumerator();

      while(positionIterator.hasNext()) {
         c_TButtonPos buttonPos = positionIterator.nextObject();
         btnCard[i].p_SetPosition3((int)buttonPos.m_x, (int)buttonPos.m_y, false);
         ++i;
      }

      bb_various.g_PlayMySound(sndSwoosh, 2, 0, 1.0F, 1.0F, true);
      return 0;
   }

   public static int resetButtonPositions() {
      bb_std_lang.print("----PAIRS----  reset BUTTON POSITIONS");
      int x = 32;
      int y = 192;
      int i = 0;

      for(int numY = 1; numY <= 4; ++numY) {
         for(int numX = 1; numX <= 4; ++numX) {
            // Cards go back into grid order and stay inactive while the preview and turn-down run.
            btnCard[i].p_SetPosition3(x, y, true);
            btnCard[i].m_alive = 0;
            x += 148;
            ++i;
         }

         x = 32;
         y += 148;
      }

      return 0;
   }

   public static int setUpScreen(int rel) {
      createScreen();
      c_TweakValueFloat.m_Set("SplashMessage", "SplashOutcome", 0.0F);
      c_SocialHub.m_Instance2().m_Flurry.p_MinigamePlayed("Relationship Pairs Game");
      c_TScreen.m_SetActive("pairs", "GameScreen", "", false, false, 0);
      resetButtonPositions();
      relationship = rel;
      TPairIcon.setUp(relationship);
      // This must be set before updateFaces so that every card starts face up.
      clicked = -2;
      timeClicked = bb_app.g_Millisecs();
      BbRandom.seed = bb_app.g_Millisecs();
      turn = 0;
      updateFaces();
      c_TQuickMessage.m_Create("splashmessage", bb_locale.g_GetLocaleText("Find a pair!"), 1500);
      if(FreeStoryGlobals.g_IsAppearanceNew()) {
         AScreenPairs.init(rel);
      }

      return 0;
   }

   public static int submitFlurryEvent(String gameType, int won) {
      String wonString;
      // Any value other than 1 is reported as a loss.
      if(won == 1) {
         wonString = "Y";
      } else {
         wonString = "N";
      }

      // The relationship level is cast to int, so any fraction is cut off.
      c_SocialHub.m_Instance2().m_Flurry.p_SubmitEvents("Pairs Game Finished", new String[]{"Game Type", gameType, "Won", wonString, "Current Level Relationship", String.valueOf((int)FreeStoryGlobals.g_player.p_GetRelationship(relationship))}, false, 0, false);
      return 0;
   }

   public static int success(int id) {
      String txtMsg = "";
      c_TweakValueFloat.m_Set("SplashMessage", "SplashOutcome", 1.0F);
      bb_various.g_PlayMySound(FreeStoryGlobals.g_sndSuccess, 2, 0, 1.0F, 1.0F, true);
      c_TQuickMessage.m_Create("splashmessage", bb_locale.g_GetLocaleText("Success!"), 4000);
      FreeStoryGlobals.g_player.p_UpdateRelationship(relationship, 5.0F, true);
      // Relationship codes: 0 boss, 1 team, 2 fans, 3 partner, 4 sponsors, 5 friends. Any other
      // value leaves txtMsg empty and sends no event. The key is built from the matched image id,
      // for example fans with id 3 gives "CDILEMMA_FANS3".
      if(relationship == 0) {
         txtMsg = bb_locale.g_GetLocaleText("CDILEMMA_BOSS" + String.valueOf(id));
         c_SetMessageScreen.m_SetScreen("messageboss", 1, false, "", 0);
         submitFlurryEvent("Boss", 1);
      } else if(relationship == 2) {
         txtMsg = bb_locale.g_GetLocaleText("CDILEMMA_FANS" + String.valueOf(id));
         c_SetMessageScreen.m_SetScreen("messagefans", 1, false, "", 0);
         submitFlurryEvent("Fans", 1);
      } else if(relationship == 1) {
         txtMsg = bb_locale.g_GetLocaleText("CDILEMMA_TEAM" + String.valueOf(id));
         c_SetMessageScreen.m_SetScreen("messageteam", 1, false, "", 0);
         submitFlurryEvent("Team", 1);
      } else if(relationship == 5) {
         txtMsg = bb_locale.g_GetLocaleText("CDILEMMA_FRIENDS" + String.valueOf(id));
         c_SetMessageScreen.m_SetScreen("message", 1, false, "", 0);
         submitFlurryEvent("Friends", 1);
      } else if(relationship == 3) {
         txtMsg = bb_locale.g_GetLocaleText("CDILEMMA_GIRL" + String.valueOf(id));
         c_SetMessageScreen.m_SetScreen("messagegirlfriend", 1, false, "", 0);
         submitFlurryEvent("Partner", 1);
      } else if(relationship == 4) {
         txtMsg = bb_locale.g_GetLocaleText("CDILEMMA_SPONSORS" + String.valueOf(id));
         c_SetMessageScreen.m_SetScreen("messagesponsor", 1, false, "", 0);
         submitFlurryEvent("Sponsors", 1);
      }

      TScreen_Message.SetUpScreen(txtMsg, false, true, "DoRelationScreen", 0, "", "", 1, false, "", "", false);
      FreeStoryGlobals.g_player.p_QuickSave();
      screen = screen.p_Unload();
      return 0;
   }

   public static int update() {
      // Timed state machine, one step per call: face-up preview for 2000 ms, face-down for 1000 ms
      // before the shuffle, and 1200 ms to see a second pick before it is checked.
      if(clicked == -2 && bb_app.g_Millisecs() > timeClicked + 2000) {
         flipCardDown();
      } else if(clicked == -1 && bb_app.g_Millisecs() > timeClicked + 1000) {
         moveToNewPositions();
      } else if(clicked == 2 && bb_app.g_Millisecs() > timeClicked + 1200) {
         checkSuccess();
      }

      return 0;
   }

   public static int updateFaces() {
      bb_various.g_Applog("UpdateFaces");
      int b = 0;
      IDepEnumeratorPairIcon iconIterator = TPairIcon.glist.objectEnumerator();

      while(iconIterator.hasNext()) {
         TPairIcon icon = iconIterator.nextObject();
         // Card b takes the b-th icon of TPairIcon.glist, so the list order has to match btnCard.
         // While clicked is -2 every card shows its front, whether it is picked or not.
         if(icon.picked == 0 && clicked != -2) {
            btnCard[b].setIcon(icon.back, 2, 2, "FFFFFF", 1.0F);
         } else {
            btnCard[b].setIcon(icon.front, 2, 2, "FFFFFF", 1.0F);
         }

         ++b;
      }

      return 0;
   }
}
