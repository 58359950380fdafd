package uk.seltedor.freestory;

class ChannelHelper extends SceneFactory implements BufferParsable
{
	@Override
	final public int parse(final String word)
	{
		final Phrase params = Phrase.parseFromBuffer(null, 0).popTupleContents();
		Doodad dd = SceneFactory.gelForDoodads.doodad;
		// With no doodad yet, the parsed tuple is shelved and nothing gets the index.
		if (dd==null) {
			params.shelve();
		} else {
			// walk to the last doodad in the chain
			while(dd.chain!=null) {
				dd=dd.chain;
			}
			final SwipePanel sp=bb_std_lang.as(SwipePanel.class, dd);
			// Only a SwipePanel at the end of the chain takes the index. Other doodads ignore it.
			if (sp!=null) sp.index=params.popParameter(null);	
		}
		
		
		return 0;
	}
}
