/*
 * Holds app-wide static settings, and store fills RateUrl and defaultUrl with the rating link and
 * publisher-page link for the storefront picked by cid. Both URLs start empty and are set only by
 * store, so it must run before any caller opens them, as Homepage does with defaultUrl. For store
 * 104 it checks whether that store's client app is installed and uses its own URI scheme if so,
 * otherwise web links.
 */
package ci.mushroomsandscissor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class Defaultdata 
{
	
	public static final int pid_game=0x9A;
	    
	public static String score_row="10";
	
	// Store id: 101 Google Play, 102 Amazon, 103 Samsung, 104 SlideME
	public static int cid=101;


    public static String RateUrl="";
    public static String defaultUrl="";
	
	public static void  store(Context c) {
		// Any other cid leaves both URLs unchanged.
		switch (Defaultdata.cid)
		{
		case 101:
			  defaultUrl = "https://play.google.com/store/apps/developer?id=Example+Studio";
        	// The rating link is built from the running app's package name, so it always points at
        	// the package that is actually installed.
        	RateUrl = "https://play.google.com/store/apps/details?id=" + c.getPackageName();
        	break;
		
		case 102:
			defaultUrl = "http://www.amazon.com/s/ref=bl_sr_mobile-apps?_encoding=UTF8&field-brandtextbin=Example%20Studio&node=2350149011";
	        RateUrl = "http://www.amazon.com/gp/mas/dl/android?p=" + c.getPackageName();
	        break;
            
            case 103:
		         RateUrl="http://apps.samsung.com/appquery/appDetail.as?appId=" + c.getPackageName();
		         defaultUrl="http://apps.samsung.com/appquery/sellerProductList.as?SellerID=SELLER_ID";
                 break;

		 
		 case 104:
			 // The in-app scheme works only when the store client is present, so the web pages are
			 // the fallback.
			 if (isApplicationIstalledByPackageName("com.slideme.sam.manager",c)) {
					 RateUrl = "sam://details?id=" + c.getPackageName();
					 defaultUrl = "sam://search?q=pub:ExampleStudio";
				 } else {
					 RateUrl = "http://slideme.org/app/" + c.getPackageName();
					 defaultUrl = "http://slideme.org/user/ExampleStudio";
				 }
			 break;
		 
	}
}
	
	/**
	 * Scans every installed package and compares names, returning true on the first exact match; a
	 * null list or null name gives false.
	 */
	public static boolean isApplicationIstalledByPackageName(String packageName,Context c) {
        PackageManager manager = c.getPackageManager();
        List<PackageInfo> installedpackages = manager.getInstalledPackages(0);

        boolean isInstalled = false;

        if ((installedpackages != null) && (packageName != null)) {
            for(PackageInfo packageInfo : installedpackages) {
                if(packageName.equals(packageInfo.packageName)) {
                    isInstalled = true;
                    break;
                }
            }
        }
        return isInstalled;
    }
	
}
