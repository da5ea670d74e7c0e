package ci.mushroomsandscissor;

/**
 * Stand-in for the ad service, which is not rebuilt here: it shows no ad and only keeps whether
 * the game last asked for the top and the bottom ad to show.
 */
public class AdService
{
	private boolean topAdVisible, bottomAdVisible;

	public void isTopAdVisible(boolean visible)
	{
		topAdVisible = visible;
	}

	public void isBottomAdVisible(boolean visible)
	{
		bottomAdVisible = visible;
	}

	public boolean topAdShown()
	{
		return topAdVisible;
	}

	public boolean bottomAdShown()
	{
		return bottomAdVisible;
	}
}
