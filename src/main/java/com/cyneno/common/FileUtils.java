/*
 * Static helpers for plain file I/O: reading text, copying, moving, measuring and deleting trees,
 * writing streams or bytes, and reading and writing java.util.Properties files. No method declares
 * a checked exception. Failures are caught, their stack traces printed, and reported only through
 * a return value such as null, false or 0, or not at all. Streams are closed in finally blocks,
 * and writeStreamToFile and readStreamToString also close the InputStream handed to them. The
 * property helpers create an empty file when the path is missing, so even a read can create that
 * file.
 */
package com.cyneno.common;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FileUtils {

    // Read the given text file, and return its contents as a string.
    public static String readTextFile(String path) {
    	String content = null;
    	// Returns null for an empty path, a directory, or a missing or unreadable file. An
    	// IOException mid-read still returns the text read so far.
    	if(!StringUtil.isEmptyOrNull(path)) {
            File aFile = new File(path);
    		if(!(aFile.isDirectory() || !aFile.canRead())) {
    			StringWriter contents = new StringWriter();
    			BufferedReader reader = null;
    			try {
    				char[] buf = new char[1024];
    				reader = new BufferedReader(new FileReader(aFile));
    				int num;
    				while ((num = reader.read(buf, 0, buf.length)) > 0) {
    					contents.write(buf, 0, num);
    				}
    			} catch (IOException e) {
    				e.printStackTrace();
    			} finally {
    				AndroidUtil.closeQuietly(reader);
    			}
    			content = contents.toString();
    		}
    	}
    	return content;
    }
    
    public static String readStreamToString(InputStream is) {
		StringBuilder resultStrBuilder = new StringBuilder();
		BufferedReader reader = null;

		try {
			reader = new BufferedReader(new InputStreamReader(is));
			String line;
			// readLine strips line terminators and they are not added back, so a stream holding
			// "a\nb" comes back as "ab".
			while ((line = reader.readLine()) != null) {
				resultStrBuilder.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// 关闭数据流
			if (reader != null) {
				try {
					reader.close();
				} catch(IOException e) {
					e.printStackTrace();
				}
			}
			// The caller's stream is closed here too, so it cannot be reused after this call.
			if (is != null) {
				try {
					is.close();
				} catch(IOException e) {
					e.printStackTrace();
				}
			}
		}
		return resultStrBuilder.toString();
	}
    
    public static void deleteRecursively(String path) {
    	if (!StringUtil.isEmptyOrNull(path)) {
	        File aFile = new File(path);
	        if (!(aFile.exists())) {
	            // Do nothing
	        } else if (aFile.isFile()) {
	            aFile.delete();
	        } else {
	            // directory
	            File[] children = aFile.listFiles();
	            // listFiles can return null on an I/O error, in which case no children are
	            // visited. Children are removed depth-first before their directory, because
	            // File.delete fails on a non-empty directory. Results of individual deletes are
	            // ignored.
	            if (children != null) {
		            for (File child : children) {
		            	deleteRecursively(child.getAbsolutePath());
		            }
	            }
	            aFile.delete();
	        }
    	}
    }

    /**
     * Overwrites dest if it exists. Errors are only printed, so the caller cannot tell a failed
     * copy from a successful one.
     */
    static public void copyFile(File source, File dest) {
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(source);
            out = new FileOutputStream(dest);
            byte[] buffer = new byte[2048];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public static long getSize(String path) {
    	long size = 0;
    	if(!StringUtil.isEmptyOrNull(path)) {
            File file = new File(path);
            if (file.exists()) {
            	if(file.isFile()) {
            		size = file.length();
            	}
            	else {
            		File[] files = file.listFiles();
            		// A directory's size is the sum of its files' lengths, found recursively;
            		// directory entries themselves add nothing, nor does a null listing.
            		for(int i=0; files != null && i<files.length; ++i) {
                		size += getSize(files[i].getAbsolutePath());
                	}
            	}
            }
    	}
    	return size;
    }
    
    public static boolean writeStreamToFile(InputStream is, String filepath, boolean reCreate) {
    	boolean ret = false;
    	File file = new File(filepath);
    	FileOutputStream fos = null;
    	try {
			// Without reCreate, an existing file is left untouched and false is returned, and the
			// stream is still closed. A null stream also returns false.
			if (reCreate && file.exists()) {
				file.delete();
			}
		
			if( !file.exists() && is != null ) {
				// Parent directories are created first so the output stream can open a path inside
				// a new folder.
				new File(file.getParent()).mkdirs();
				
			    byte[] buffer = new byte[1024];
			    int len;
			    fos = new FileOutputStream(file);
			    while((len = is.read(buffer)) != -1) {
			    	fos.write(buffer, 0, len);
			    }
			    // ret is set only after the whole stream is copied. A read or write failure leaves
			    // a partial file and returns false.
			    ret = true;
			}
    	} catch (Exception e) {
    		e.printStackTrace();
    	} finally {
    		AndroidUtil.closeQuietly(fos);
    		AndroidUtil.closeQuietly(is);
    	}
    	return ret;
	}
    
    public static boolean writeBytesToFile(byte[] buffer, String filepath, boolean append) {
    	boolean ret = false;
    	File file = new File(filepath);
    	RandomAccessFile fos = null;
    	try {
    		// When not appending, the file is deleted and recreated empty, so the later seek to
    		// its length lands at 0.
    		if(file.exists()) {
    			if(!append) {
    				file.delete();
    				file.createNewFile();
    			}
    		}
    		else {
    			file.createNewFile();
    		}
			if(file.canWrite()) {
				fos = new RandomAccessFile(file, "rw");
				// Seeking to the end makes the write an append. For example, a 10-byte file with
				// append=true grows to 10 plus buffer.length bytes.
				fos.seek(fos.length());
				fos.write(buffer);
			    ret = true;
			}
    	} catch (Exception e) {
    		e.printStackTrace();
    	} finally {
    		AndroidUtil.closeQuietly(fos);
    	}
    	return ret;
	}
    
	public static boolean writeStringToFile(String string, String filepath, boolean append) {
		// getBytes encodes with the platform default charset, which is UTF-8 on Android.
		return writeBytesToFile(string.getBytes(), filepath, append);
    }
    
    public static void putProperty(String path, String key, String value, String comments) {
    	if(!StringUtil.isEmptyOrNull(key) && !StringUtil.isEmptyOrNull(path)) {
    		File propFile = new File(path);
    		FileInputStream fis = null;
        	FileOutputStream fos = null;
        	try {
        		// Loads the whole file, changes one key and rewrites it, so other keys survive.
        		// store writes the comments when they are non-null, plus a date line.
        		if( !propFile.exists() || !propFile.isFile() ) {
        			propFile.createNewFile();
        		}
        		fis = new FileInputStream(propFile);
        		Properties props = new Properties();
        		props.load(fis);
        		props.setProperty(key, value);
        		// The output stream opens only after loading, because opening a FileOutputStream
        		// truncates the file.
        		fos = new FileOutputStream(propFile);
        		props.store(fos, comments);
        	} catch (Exception e) {
        		e.printStackTrace();
        	} finally {
        		AndroidUtil.closeQuietly(fis);
        		AndroidUtil.closeQuietly(fos);
        	}
    	}
    }
    
    public static String getProperty(String path, String key, String defaultValue) {
    	String value = null;
    	if(!StringUtil.isEmptyOrNull(key) && !StringUtil.isEmptyOrNull(path)) {
	    	File propFile = new File(path);
	    	FileInputStream fis = null;
	    	try {
	    		// A missing file is created empty, so the lookup falls through to defaultValue.
	    		// The result is null, not defaultValue, when path or key is empty or loading
	    		// fails.
	    		if( !propFile.exists() || !propFile.isFile() ) {
	    			propFile.createNewFile();
	    		}
	    		fis = new FileInputStream(propFile);
	    		Properties props = new Properties();
	    		props.load(fis);
	    		value = props.getProperty(key, defaultValue);
	    	} catch (IOException e) {
	    		e.printStackTrace();
	    	} finally {
	    		AndroidUtil.closeQuietly(fis);
	    	}
    	}
    	return value;
    }
    
    public static void putProperties(String path, Map map, boolean append, String comments) {
    	if(map != null && map.size() != 0 && !StringUtil.isEmptyOrNull(path)) {
    		File propFile = new File(path);
    		FileInputStream fis = null;
        	FileOutputStream fos = null;
        	try {
        		if( !propFile.exists() || !propFile.isFile() ) {
        			propFile.createNewFile();
        		}
        		Properties props = new Properties();
        		// With append=false the existing contents are ignored and the file ends up holding
        		// only the map's entries. With append=true the two are merged, and map values
        		// overwrite matching keys.
        		if(append) {
        			fis = new FileInputStream(propFile);
        			props.load(fis);
        		}
        		props.putAll(map);
        		fos = new FileOutputStream(propFile);
        		props.store(fos, comments);
        	} catch (Exception e) {
        		e.printStackTrace();
        	} finally {
        		AndroidUtil.closeQuietly(fis);
        		AndroidUtil.closeQuietly(fos);
        	}
    	}
    }
    
    @SuppressWarnings("unchecked")
    public static Map loadProperties(String path, String key) {
    	HashMap map = null;
    	if(!StringUtil.isEmptyOrNull(path)) {
	    	File propFile = new File(path);
	    	FileInputStream fis = null;
	    	try {
	    		// Returns the file's entries as a new HashMap, or an empty map for a missing file,
	    		// which gets created. Returns null when path is empty or loading fails.
	    		if( !propFile.exists() || !propFile.isFile() ) {
	    			propFile.createNewFile();
	    		}
	    		fis = new FileInputStream(propFile);
	    		Properties props = new Properties();
	    		props.load(fis);
	    		map = new HashMap(props);
	    	} catch (Exception e) {
	    		e.printStackTrace();
	    	} finally {
	    		AndroidUtil.closeQuietly(fis);
	    	}
    	}
    	return map;
    }
    
    /**
     * Copies byte by byte rather than renaming. The source is deleted only after a complete copy,
     * and only when deleteSrc is true. A missing source returns false.
     */
    public static boolean moveFile(String src, String dst, boolean deleteSrc) {
    	boolean ret = false;
    	FileInputStream fis = null;
    	FileOutputStream fos = null;
    	File srcFile = new File(src);
    	if(srcFile.exists()) {
        	File dstFile = new File(dst);
            try {
            	fis = new FileInputStream(srcFile);
                fos = new FileOutputStream(dstFile);
                byte [] buffer = new byte[1024];
                int len;
                while ((len = fis.read(buffer)) != -1) {
                	fos.write(buffer, 0, len);
                	fos.flush();
                }
            } catch (Exception e) {
            	e.printStackTrace();
            	// Returning from the catch still runs the finally block, so both streams close and
            	// the source is kept, though dst may hold a partial copy.
            	return ret;
            } finally {
            	AndroidUtil.closeQuietly(fis);
            	AndroidUtil.closeQuietly(fos);
            }
            if(deleteSrc) {
            	srcFile.delete();
            }
            ret = true;
    	}
    	return ret;
    }
}
