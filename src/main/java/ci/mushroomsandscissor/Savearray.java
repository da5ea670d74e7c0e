package ci.mushroomsandscissor;

import java.util.Collection;

/**
 * Serializes primitive arrays, Number arrays and collections to comma-joined text, and parses such
 * text back into typed arrays.
 */
public class Savearray {
	//save to string
		public String saveStateArray(int array1[]){
			// Comma goes after every element but the last, so {3,5,7} gives "3,5,7" and an empty
			// array gives "".
			StringBuilder save = new StringBuilder();
			for(int i=0;i<array1.length;i++){
				if(i<array1.length-1){
					save = save.append(array1[i]+",");
				}
				else{
					save = save.append(array1[i]);
				}
			}
			return save.toString();
		}
	
		public String saveStateArray(float array2[]){
			StringBuilder save = new StringBuilder();
			for(int i=0;i<array2.length;i++){
				if(i<array2.length-1){
					save = save.append(array2[i]+",");
				}
				else{
					save = save.append(array2[i]);
				}
			}
			return save.toString();
		}
		
		public String saveStateArray(double array3[]){
			StringBuilder save = new StringBuilder();
			for(int i=0;i<array3.length;i++){
				if(i<array3.length-1){
					save = save.append(array3[i]+",");
				}
				else{
					save = save.append(array3[i]);
				}
			}
			return save.toString();
		}
		
		public String saveStateArray(long array4[]){
			StringBuilder save = new StringBuilder();
			for(int i=0;i<array4.length;i++){
				if(i<array4.length-1){
					save = save.append(array4[i]+",");
				}
				else{
					save = save.append(array4[i]);
				}
			}
			return save.toString();
		}
		
		public String saveStateArray(Number array5[]){
			StringBuilder save = new StringBuilder();
			for(int i=0;i<array5.length;i++){
				if(i<array5.length-1){
					save = save.append(array5[i]+",");
				}
				else{
					save = save.append(array5[i]);
				}
			}
			return save.toString();
		}
		
		/**
		 * Uses each element's toString, so an element whose text holds a comma will not split back
		 * into one entry.
		 */
		public String saveStateArray(Collection<?> Arraylst){
			StringBuilder level = new StringBuilder();
			Object[] listArray = Arraylst.toArray();
			for(int i=0;i<listArray.length;i++){
				if(i<listArray.length-1){
					level = level.append(listArray[i]+",");
				}
				else{
					level = level.append(listArray[i]);
				}
			}	
			return level.toString();
		}
		
		//to array
		public int[] getIntArray(String array1){
			// "".split(",") yields one empty entry, so an empty string makes Integer.valueOf throw
			// NumberFormatException rather than return an empty array. The same holds for the
			// long, float and double readers.
			String[] splitArray = array1.split(",");
			int[] levelArray = new int[splitArray.length];
			for(int i=0;i<levelArray.length;i++){
				levelArray[i] = Integer.valueOf(splitArray[i]);
			}
			return levelArray;
		}
		
		public long[] getLongArray(String array4){
			String[] splitArray = array4.split(",");
			long[] levelArray = new long[splitArray.length];
			for(int i=0;i<levelArray.length;i++){
				levelArray[i] = Long.valueOf(splitArray[i]);
			}
			return levelArray;
		}
		
		
		public float[] getFloatArray(String array2){
			String[] splitArray = array2.split(",");
			float[] levelArray = new float[splitArray.length];
			for(int i=0;i<levelArray.length;i++){
				levelArray[i] = Float.valueOf(splitArray[i]);
			}
			return levelArray;
		}
		
		public double[] getDoubleArray(String array3){
			String[] splitArray = array3.split(",");
			double[] levelArray = new double[splitArray.length];
			for(int i=0;i<levelArray.length;i++){
				levelArray[i] = Double.valueOf(splitArray[i]);
			}
			return levelArray;
		}
		
		public String[] getStringArray(String array4){
			// split drops trailing empty entries, so "a,b,," gives two elements, while "" gives
			// one empty element.
			return array4.split(",");
		}

}
