/*
 * Robolectric tests for the static FileTool helpers, run against a fresh JUnit temporary folder:
 * creating, telling apart, reading, writing, searching, copying, moving, renaming, measuring,
 * deleting and unzipping. setUp stores the folder path with a trailing slash in root, so every
 * path is root plus a relative name. The file helper creates and fills a text file through
 * FileTool itself. The zip helper writes an archive whose file entries hold their own names as
 * content, which the unzip tests read back.
 */
package Lang.ze.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileToolTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private String root;

	@Before
	public void setUp() {
		// The trailing slash lets every test join root and a relative name with plain
		// concatenation.
		root = folder.getRoot().getPath() + "/";
	}

	/**
	 * The file is created first because writeTxtFile refuses a path that does not exist, as the
	 * last test shows.
	 */
	private String file(String name, String content) throws IOException {
		FileTool.newFile(root + name);
		FileTool.writeTxtFile(root + name, false, content);
		return root + name;
	}

	private String zip(String name, String... entries) throws IOException {
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(root + name));
		for (String entry : entries) {
			out.putNextEntry(new ZipEntry(entry));
			// Names ending in a slash are folder entries and get no data.
			if (!entry.endsWith("/")) {
				out.write(entry.getBytes());
			}
			out.closeEntry();
		}
		out.close();
		return root + name;
	}

	@Test
	public void createsAndTellsFilesFromFolders() throws IOException {
		assertTrue(FileTool.newFolder(root + "a/b"));
		assertTrue(FileTool.newFile(root + "a/b/f.txt"));
		assertTrue(FileTool.isFolder(root + "a/b"));
		assertFalse(FileTool.isFile(root + "a/b"));
		assertTrue(FileTool.isFile(root + "a/b/f.txt"));
		assertFalse(FileTool.isFolder(root + "a/b/f.txt"));
		assertTrue(FileTool.isFileExist(root + "a/b/f.txt"));
		assertFalse(FileTool.isFileExist(root + "missing"));
	}

	@Test
	public void writesReadsSearchesAndReplacesWholeLines() throws IOException {
		String path = file("t.txt", "one\ntwo");
		// Append mode adds to the end, so the leading newline in the text is what starts the new
		// line three.
		FileTool.writeTxtFile(path, true, "\nthree");
		assertEquals("one\ntwo\nthree", FileTool.readTxtFile(path));
		assertTrue(FileTool.search(path, "two"));
		// search and replace match whole lines only: tw is part of the line two and does not
		// count.
		assertFalse(FileTool.search(path, "tw"));
		assertFalse(FileTool.replace(path, "tw", "x"));
		// replace returns true once a whole line matched and rewrites just that line, leaving one
		// and three as they were.
		assertTrue(FileTool.replace(path, "two", "2"));
		assertEquals("one\n2\nthree", FileTool.readTxtFile(path));
		FileTool.writeTxtFile(path, false, "new");
		assertEquals("new", FileTool.readTxtFile(path));
	}

	@Test
	public void copiesAndMovesFilesAndFolders() throws IOException {
		file("src.txt", "data");
		FileTool.newFolder(root + "dir/sub");
		file("dir/sub/deep.txt", "deep");
		FileTool.copyFile(root + "src.txt", root + "copy.txt");
		assertEquals("data", FileTool.readTxtFile(root + "copy.txt"));
		FileTool.copyFolder(root + "dir", root + "dir2");
		assertEquals("deep", FileTool.readTxtFile(root + "dir2/sub/deep.txt"));
		assertTrue(FileTool.moveFile(root + "copy.txt", root + "moved.txt"));
		assertFalse(FileTool.isFileExist(root + "copy.txt"));
		assertEquals("data", FileTool.readTxtFile(root + "moved.txt"));
		assertTrue(FileTool.moveFolder(root + "dir2", root + "dir3"));
		assertFalse(FileTool.isFileExist(root + "dir2"));
		assertEquals("deep", FileTool.readTxtFile(root + "dir3/sub/deep.txt"));
	}

	@Test
	public void readingSearchingAndCopyingLeaveNoFileOpen() throws IOException {
		String path = file("open.txt", "one\ntwo");
		// Counts this process's open descriptors through Linux's /proc/self/fd; a stream left open
		// by the calls below would raise the count.
		File descriptors = new File("/proc/self/fd");
		int before = descriptors.list().length;
		FileTool.copyFile(path, root + "copy.txt");
		FileTool.readTxtFile(path);
		FileTool.search(path, "one");
		FileTool.search(path, "none");
		assertEquals(before, descriptors.list().length);
	}

	@Test
	public void batchRenameNumbersNamesAndKeepsOrSetsTheExtension() throws IOException {
		FileTool.newFolder(root + "r");
		file("r/x.jpg", "");
		file("r/y", "");
		// The arguments are prefix, suffix, extension and start number. A null extension keeps
		// each file's own, so x.jpg and y become p5s and p6s with or without .jpg, in either
		// order, because listing order is not fixed.
		assertEquals(2, FileTool.batchRename(root + "r", "p", "s", null, 5));
		String[] kept = new File(root + "r").list();
		Arrays.sort(kept);
		assertTrue(Arrays.equals(new String[] { "p5s", "p6s.jpg" }, kept)
				|| Arrays.equals(new String[] { "p5s.jpg", "p6s" }, kept));
		// A given extension replaces the old one, and an empty prefix and suffix leave just the
		// numbers 1 and 2.
		assertEquals(2, FileTool.batchRename(root + "r", "", "", "png", 1));
		String[] given = new File(root + "r").list();
		Arrays.sort(given);
		assertEquals(Arrays.asList("1.png", "2.png"), Arrays.asList(given));
		// A folder whose name holds a backslash keeps its files.
		FileTool.newFolder(root + "back\\slash");
		file("back\\slash/z.txt", "");
		// On Linux the backslash is an ordinary name character, and renaming must still find z.txt
		// inside the folder.
		assertEquals(1, FileTool.batchRename(root + "back\\slash", "", "", null, 1));
		assertEquals(Arrays.asList("1.txt"), Arrays.asList(new File(root + "back\\slash").list()));
		// A file that already has a new name is not replaced.
		FileTool.newFolder(root + "n");
		for (int i = 1; i <= 5; i++) {
			file("n/" + i + ".txt", "" + i);
		}
		// Numbering from 1 collides with the names 1.txt to 5.txt already there. The sorted
		// contents 12345 prove that all five files survived with their data, whatever names they
		// ended with.
		assertEquals(5, FileTool.batchRename(root + "n", "", "", null, 1));
		String contents = "";
		for (File renamed : new File(root + "n").listFiles()) {
			contents += FileTool.readTxtFile(renamed.getPath());
		}
		char[] sorted = contents.toCharArray();
		Arrays.sort(sorted);
		assertEquals("12345", new String(sorted));
	}

	@Test
	public void measuresLengthAndSpace() throws IOException {
		FileTool.newFolder(root + "m");
		// 1536 × 1024 single-byte characters give 1,572,864 bytes, exactly 1536 KB or 1.5 MB.
		char[] kb = new char[1536 * 1024];
		Arrays.fill(kb, 'x');
		file("m/big.txt", new String(kb));
		file("m/small.txt", "12345");
		// getLengthL reports kilobytes, and the 5-byte file, below a tenth of a kilobyte, comes
		// out as 0.0.
		assertEquals(1536.0, FileTool.getLengthL(root + "m/big.txt"), 0);
		assertEquals(0.0, FileTool.getLengthL(root + "m/small.txt"), 0);
		// For a folder the sizes of its files are summed: 1536 KB plus a 5-byte file still gives
		// 1536.0.
		assertEquals(1536.0, FileTool.getLengthL(root + "m"), 0);
		// getLengthS switches to MB at this size, so 1536 KB shows as 1.5 MB, while the small file
		// stays in KB as 0.0 KB.
		assertEquals("1.5 MB", FileTool.getLengthS(root + "m"));
		assertEquals("0.0 KB", FileTool.getLengthS(root + "m/small.txt"));
		double total = FileTool.getTotalSpace(root);
		assertTrue(total > 0);
		// Free space can never exceed the total space of the same volume.
		assertTrue(FileTool.getLeftSpace(root) <= total);
	}

	@Test
	public void deletesAFolderWithItsContentsAndAPlainFile() throws IOException {
		FileTool.newFolder(root + "d/e");
		file("d/e/f.txt", "f");
		file("d/g.txt", "g");
		// delete removes a non-empty folder with everything in it, including the nested folder e.
		assertTrue(FileTool.delete(root + "d"));
		assertFalse(FileTool.isFileExist(root + "d"));
		assertTrue(FileTool.delete(file("plain.txt", "p")));
		assertFalse(FileTool.isFileExist(root + "plain.txt"));
	}

	@Test
	public void decompressionUnpacksFilesAndFolderEntries() throws IOException {
		FileTool.newFolder(root + "out");
		// The archive has no folder entry for n, so unpacking must create the parent folder of
		// n/b.txt itself; the target path ends with a slash.
		FileTool.decompression(zip("flat.zip", "a.txt", "n/b.txt"), root + "out/");
		assertEquals("n/b.txt", FileTool.readTxtFile(root + "out/n/b.txt"));
		// Here the folder entry w/ comes before its file and must become a folder, not a file.
		FileTool.decompression(zip("dirs.zip", "w/", "w/r.txt"), root + "out/");
		assertTrue(FileTool.isFolder(root + "out/w"));
		assertEquals("w/r.txt", FileTool.readTxtFile(root + "out/w/r.txt"));
	}

	@Test
	public void decompressionAbortsOnAnEntryOutsideTheFolder() throws IOException {
		FileTool.newFolder(root + "out");
		// The entry ../evil.txt resolves to root, one level above out.
		String path = zip("evil.zip", "../evil.txt");
		// The whole unpack throws IOException, and evil.txt is never written beside out.
		assertThrows(IOException.class, () -> FileTool.decompression(path, root + "out/"));
		assertFalse(FileTool.isFileExist(root + "evil.txt"));
	}

	@Test
	public void wrongKindsOfPathAreRefused() throws IOException {
		FileTool.newFolder(root + "f");
		String txt = file("x.txt", "x");
		// Wrong kinds of path surface as NullPointerException, not IOException: a folder given for
		// reading, a missing file for writing, deleting or sizing, and a file where a folder or
		// archive target is expected.
		assertThrows(NullPointerException.class, () -> FileTool.readTxtFile(root + "f"));
		assertThrows(NullPointerException.class, () -> FileTool.writeTxtFile(root + "none.txt", false, "x"));
		assertThrows(NullPointerException.class, () -> FileTool.copyFolder(txt, root + "g"));
		assertThrows(NullPointerException.class, () -> FileTool.batchRename(txt, "", "", "", 1));
		assertThrows(NullPointerException.class, () -> FileTool.decompression(txt, txt));
		assertThrows(NullPointerException.class, () -> FileTool.delete(root + "none"));
		assertThrows(NullPointerException.class, () -> FileTool.getLengthS(root + "none"));
	}
}
