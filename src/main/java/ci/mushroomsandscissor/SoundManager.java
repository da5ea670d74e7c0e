/*
 * Plays the game's two sound effects through one static SoundPool shared by all callers.
 * initSounds must run before loadSounds, and loadSounds before playSound, because each step uses
 * the pool or context that the step before it set.
 */
package ci.mushroomsandscissor;

import android.content.Context;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * The game's sounds over one SoundPool: 1 is a mushroom being cut, 2 a cleared level.
 */
public class SoundManager
{
	private static SoundManager instance;
	static SoundPool soundPool;
	private static final SparseIntArray soundIds = new SparseIntArray();
	private static Context context;

	public static synchronized SoundManager getInstance()
	{
		if (instance == null) {
			instance = new SoundManager();
		}
		return instance;
	}

	public static void initSounds(Context theContext)
	{
		context = theContext;
		// At most four sounds can play at the same time.
		soundPool = new SoundPool.Builder().setMaxStreams(4).build();
	}

	public static void loadSounds()
	{
		soundIds.put(1, soundPool.load(context, R.raw.cut, 1));
		soundIds.put(2, soundPool.load(context, R.raw.win, 1));
	}

	public static void playSound(int index, float speed)
	{
		// An index that was never loaded reads as sound id 0 from the SparseIntArray.
		soundPool.play(soundIds.get(index), 1, 1, 1, 0, speed);
	}
}
