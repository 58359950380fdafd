/*
 * Reveals a text instance's string one visible character at a time as frames pass. p_Setup4
 * positions the text gadget and resets the delay counter and pointer, and when moving backwards it
 * shows the whole string at once. p_HasUpdateFinished is then called each frame. It adds the
 * frame's delta time to the counter and reveals the next character each time the counter reaches
 * m_delayLimit, returning true once the pointer has reached the end. A long touch hold speeds the
 * reveal and a short tap completes it.
 */
package uk.seltedor.freestory;

class c_TextTypewriterInstance extends c_BaseTextInstance {
	float m_delayCounter = 0.0f;
	int m_textLength = 0;
	int m_textPointer = 0;
	float m_delayLimit = 0.1f;

	public final c_TextTypewriterInstance m_TextTypewriterInstance_new(String[] args, int outcomePos,
			boolean instant, String gadgetName) {
		super.m_BaseTextInstance_new(args, outcomePos, instant, gadgetName, 13);
		return this;
	}

	public final c_TextTypewriterInstance m_TextTypewriterInstance_new2() {
		super.m_BaseTextInstance_new2();
		return this;
	}

	@Override
	public final boolean p_CanProgress(int direction) {
		return true;
	}

	@Override
	public final c_InstanceIssue p_CheckForIssue2(int y, int direction, String shellName,
			int prevInstanceType, int nextInstanceType) {
		return super.p_CheckForIssueTextBase(y, direction, shellName);
	}

	@Override
	public final c_BaseTextInstance p_Clone() {
		// The clone starts from empty args, outcome position -1 and the original's instant flag,
		// then copies id, outcome id, saveable flag and text. The typewriter counters are not
		// copied, so the clone's reveal state comes from p_Setup4.
		c_TextTypewriterInstance newInstance = (new c_TextTypewriterInstance()).m_TextTypewriterInstance_new(
				bb_std_lang.stringArray(0), -1, this.m_instant, "ParaTemplate");
		newInstance.m_id = this.m_id;
		newInstance.m_outcomeId = this.m_outcomeId;
		newInstance.m_saveable = this.m_saveable;
		newInstance.m_text = this.m_text;
		return newInstance;
	}

	@Override
	public final boolean p_HasUpdateFinished(float holdCounter) {
		boolean result = false;
		super.p_HasUpdateFinished(holdCounter);
		if (this.m_textPointer < this.m_textLength) {
			float dTime = FreeStoryGlobals.g_deltaTime;
			// A hold counts as fast-forward once holdCounter plus this frame's delta exceeds 1.0.
			// The frame's time is then multiplied by 5, so with the 0.1 delay limit a character
			// appears about every 0.02 seconds.
			if (bb_touch.g_GTouchDown2(0, 0)) {
				if (holdCounter + FreeStoryGlobals.g_deltaTime > 1.0f) {
					dTime *= 5.0f;
				}
			}
			else if (holdCounter > 0.0f && holdCounter < 1.0f) {
				// A release after a hold between 0 and 1 is treated as a tap. The full text is
				// shown and the pointer jumps to the end, so the next call returns true.
				this.m_delayCounter = 0.0f;
				this.m_textGadg.p_SetText(this.m_text);
				this.m_textPointer = this.m_textLength;
			}
			this.m_delayCounter += dTime;
			if (this.m_delayCounter >= this.m_delayLimit) {
				this.m_delayCounter = 0.0f;
				String thisChar = "";
				// One tick keeps appending until it has added a character that is not a space or
				// line break, so whitespace never costs a delay of its own. The empty starting
				// string makes the loop run at least once while characters remain.
				while ((thisChar.length() == 0 || thisChar.indexOf("\r", 0) != -1
						|| thisChar.indexOf("\n", 0) != -1 || thisChar.compareTo(" ") == 0)
						&& this.m_textPointer < this.m_textLength) {
					thisChar = String.valueOf((char)(this.m_text.charAt(this.m_textPointer)));
					this.m_textGadg.p_SetText(this.m_textGadg.m_text.p_GetText2() + thisChar);
					this.m_textPointer += 1;
				}
				// Returns false even if this tick revealed the last character; completion is
				// reported on the following call.
				return result;
			}
		}
		else {
			result = true;
		}
		return result;
	}

	@Override
	public final void p_Parse2(String[] args) {
		super.p_Parse2(args);
	}

	@Override
	public final void p_Setup4(int y, int direction, String shellName) {
		super.p_SetupTextBase(direction, shellName);
		this.m_textGadg.p_SetPosition2(this.m_textGadg.p_X(), y, true);
		this.m_delayCounter = 0.0f;
		this.m_textLength = this.m_text.length();
		this.m_textPointer = 0;
		// A negative direction skips the animation by showing the complete text and marking every
		// character as revealed.
		if (direction < 0) {
			this.m_textGadg.p_SetText(this.m_text);
			this.m_textPointer = this.m_textLength;
		}
	}
}
