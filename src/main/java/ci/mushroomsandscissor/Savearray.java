/*
 * Converts numeric arrays and collections to comma-separated text and parses such text back into
 * arrays, so state can be stored as a string and restored later. Each save method joins the
 * elements' string forms with a comma between them and none after the last. Each get method splits
 * on commas and parses every token with the matching wrapper type. A string from
 * saveStateArray(int[]) therefore comes back through getIntArray, provided the array was not
 * empty.
 */
package ci.mushroomsandscissor;

import java.util.Collection;

public class Savearray {
	//save to string
		public String saveStateArray(int array[]){
			StringBuilder save = new StringBuilder();
			for(int i=0;i<array.length;i++){
				if(i<array.length-1){
					save = save.append(array[i]+",");
				}
				else{
					save = save.append(array[i]);
				}
			}
			return save.toString();
		}
	
		public String saveStateArray(float array[]){
			StringBuilder save = new StringBuilder();
			for(int i=0;i<array.length;i++){
				if(i<array.length-1){
					save = save.append(array[i]+",");
				}
				else{
					save = save.append(array[i]);
				}
			}
			return save.toString();
		}
		
		public String saveStateArray(double array[]){
			StringBuilder save = new StringBuilder();
			for(int i=0;i<array.length;i++){
				if(i<array.length-1){
					save = save.append(array[i]+",");
				}
				else{
					save = save.append(array[i]);
				}
			}
			return save.toString();
		}
		
		public String saveStateArray(long array[]){
			StringBuilder save = new StringBuilder();
			for(int i=0;i<array.length;i++){
				if(i<array.length-1){
					save = save.append(array[i]+",");
				}
				else{
					save = save.append(array[i]);
				}
			}
			return save.toString();
		}
		
		/**
		 * Elements become text through string concatenation, so a null element is written as
		 * "null".
		 */
		public String saveStateArray(Number array[]){
			StringBuilder save = new StringBuilder();
			for(int i=0;i<array.length;i++){
				if(i<array.length-1){
					save = save.append(array[i]+",");
				}
				else{
					save = save.append(array[i]);
				}
			}
			return save.toString();
		}
		
		public String saveStateArray(Collection<?> list){
			StringBuilder save = new StringBuilder();
			// The collection is copied to an array first so the last element can be found by
			// index; the order is the collection's iteration order.
			Object[] listArray = list.toArray();
			for(int i=0;i<listArray.length;i++){
				if(i<listArray.length-1){
					save = save.append(listArray[i]+",");
				}
				else{
					save = save.append(listArray[i]);
				}
			}	
			return save.toString();
		}
		
		//to array
		public int[] getIntArray(String text){
			// An empty string splits to one empty token, which Integer.valueOf rejects with
			// NumberFormatException; any non-numeric or out-of-range token throws the same way.
			String[] splitArray = text.split(",");
			int[] array = new int[splitArray.length];
			for(int i=0;i<array.length;i++){
				array[i] = Integer.valueOf(splitArray[i]);
			}
			return array;
		}
		
		public long[] getLongArray(String text){
			String[] splitArray = text.split(",");
			long[] array = new long[splitArray.length];
			for(int i=0;i<array.length;i++){
				array[i] = Long.valueOf(splitArray[i]);
			}
			return array;
		}
		
		
		public float[] getFloatArray(String text){
			String[] splitArray = text.split(",");
			float[] array = new float[splitArray.length];
			for(int i=0;i<array.length;i++){
				array[i] = Float.valueOf(splitArray[i]);
			}
			return array;
		}
		
		public double[] getDoubleArray(String text){
			String[] splitArray = text.split(",");
			double[] array = new double[splitArray.length];
			for(int i=0;i<array.length;i++){
				array[i] = Double.valueOf(splitArray[i]);
			}
			return array;
		}
		
		public String[] getStringArray(String text){
			// String.split drops trailing empty tokens, so "a,b,," gives two elements.
			return text.split(",");
		}

}
