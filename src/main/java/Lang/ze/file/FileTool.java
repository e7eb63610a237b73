/*
 * Wraps java.io file operations in static helpers for size queries, copying, moving, renaming,
 * deleting, unzipping, and whole-line text reading, searching and replacing. Most public methods
 * first check their path with isFile, isFolder or isFileExist; if the check fails, they log
 * through Langze.log and throw NullPointerException. calculateSize feeds getLengthL, which
 * getLengthS scales into KB, MB or GB text with truncateDecimals. copyFolder and deleteRecursively
 * both walk subfolders recursively. replace rebuilds a file in memory and passes the text to
 * writeTxtFile, which requires the file to exist already.
 */
package Lang.ze.file;

import Lang.ze.Langze;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileTool {

    /**
     * The class holds only static members, so the private constructor keeps it from being
     * instantiated.
     */
    private FileTool()
    {
    }

    /**
     * [截取双精度保留小数点后两位]
     */
    private static double truncateDecimals(double n)
    {
        String s = n + "";
        double number;
        // The value is cut, not rounded, to two decimals by slicing its decimal string. For
        // example, 2.3456 gives "2.3456": the dot is at index 1 and 1 + 3 = 4 is less than 6, so
        // substring(0, 4) gives 2.34. For 1.5, 4 is not less than the length 3, so n is returned
        // unchanged.
        if (s.lastIndexOf(".") + 3 < s.length())
        {
            String sub = s.substring(0, s.lastIndexOf(".") + 3);
            number = Double.parseDouble(sub);
        }
        else
        {
            number = n;
        }
        return number;
    }

    /**
     * [递归计算文件路径的长度]
     */
    private static long calculateSize(File file)
    {
        long size = 0;
        // A plain file adds its byte length. A directory adds the sum of its children,
        // recursively.
        if (file.isFile())
        {
            size = file.length();
        }
        else
        {
            File[] files = file.listFiles();
            // listFiles returns null for a directory that cannot be read, so that directory adds 0
            // instead of failing.
            if (files != null)
            {
                for (File f : files)
                {
                    size += calculateSize(f);
                }
            }
        }
        return size;
    }

    /**
     * [递归删除文件和文件夹]
     */
    private static boolean deleteRecursively(File file)
    {
        // Children go before the directory itself, because File.delete fails on a non-empty
        // directory. listFiles is null for a plain file, which has no children. The result is only
        // whether the top file or directory was removed.
        File[] files = file.listFiles();
        for (int i = 0; files != null && i < files.length; i++)
        {
            // A child file is deleted directly. A child directory is first tried with delete,
            // which succeeds only if it is empty; otherwise it is emptied by the recursive call.
            if (files[i].isFile())
            {
                files[i].delete();
            }
            if (files[i].isDirectory())
            {
                if (!files[i].delete())
                {
                    deleteRecursively(files[i]);
                }
            }
            files[i].delete();
        }
        return file.delete();
    }

    /**
     * [批量重命名]
     *
     * @param folderPath:文件夹路径
     * @param prefix:名称前缀
     * @param suffix:名称后缀
     * @param type:文件类型
     *                            若该处为空或null，则将保存原拓展名。
     * @param start:起始位置
     * @return 重命名的文件数
     */
    public static int batchRename(String folderPath, String prefix, String suffix, String type, int start)
    {
        // The folder must already exist; listFiles on it is assumed below to return an array.
        if (!isFolder(folderPath))
        {
            Langze.log("FileOperation batchRename Exception： " + folderPath + " Is not a folder");
            throw new NullPointerException("FileOperation batchRename Exception： " + folderPath + " Is not a folder");
        }
        int countNum = 0;
        if (prefix == null)
        {
            prefix = "";
        }
        if (suffix == null)
        {
            suffix = "";
        }
        if (type == null)
        {
            type = "";
        }
        // count starts one below start and is raised before each use, so the first entry gets the
        // number start. For example, prefix "img", suffix "_a" and start 1 turn "photo.jpg" into
        // "img1_a.jpg" when type is empty.
        int count = start - 1;
        File way = new File(folderPath);
        // listFiles includes subdirectories, and they are renamed too. The order of entries is
        // whatever listFiles returns, so which file gets which number is not sorted by name.
        File[] files = way.listFiles();
        for (int i = 0; i < files.length; i++)
        {
            String d = way.getAbsolutePath() + File.separator;
            count++;
            if (type.equals(""))
            {
                String name = files[i].getName();
                // The extension is the text after the last dot. "a.tar.gz" keeps "gz", and "a.tar"
                // is dropped from the name. A name with no dot splits into itself, which the next
                // check uses to give it no extension.
                String[] parts = name.split("\\.");
                String extension = parts[parts.length - 1];
                if (name.equals(extension))
                {
                    File newOne = new File(d + prefix + count + suffix);
                    // renameTo would replace a file that already has the new name, so that file is kept and
                    // this one is left under its old name.
                    if (!newOne.exists())
                    {
                        files[i].renameTo(newOne);
                    }
                }
                else
                {
                    File newOne = new File(d + prefix + count + suffix + "." + extension);
                    if (!newOne.exists())
                    {
                        files[i].renameTo(newOne);
                    }
                }
            }
            else
            {
                // A non-empty type replaces any existing extension. It is joined with a dot, so
                // type should be given without a leading dot.
                File newOne = new File(d + prefix + count + suffix + "." + type);
                if (!newOne.exists())
                {
                    files[i].renameTo(newOne);
                }
            }
            // countNum rises once per listed entry, including entries skipped because the target
            // name already existed.
            countNum++;
        }
        return countNum;
    }

    /**
     * [复制单个文件]
     *
     * @param oldPath:被复制文件路径
     * @param newPath:复制品文件路径
     */
    public static void copyFile(String oldPath, String newPath) throws IOException
    {
        if (!isFile(oldPath))
        {
            Langze.log("FileOperation copyFile Exception： " + oldPath + " Is not a file");
            throw new NullPointerException("FileOperation copyFile Exception： " + oldPath + " Is not a file");
        }
        int byteRead;
        File oldFile = new File(oldPath);

        if (oldFile.exists())
        {
            // Both streams are closed when the block ends, after a read or write error too.
            try (InputStream inStream = new FileInputStream(oldPath); FileOutputStream fs = new FileOutputStream(newPath))
            {
                byte[] buffer = new byte[1444];
                while ((byteRead = inStream.read(buffer)) != -1)
                {
                    fs.write(buffer, 0, byteRead);
                }
            }
        }
    }

    /**
     * [复制文件夹]
     *
     * @param oldPath:被复制文件夹的路径
     * @param newPath:复制品文件夹的路径
     */
    public static void copyFolder(String oldPath, String newPath) throws IOException
    {
        if (!isFolder(oldPath))
        {
            Langze.log("FileOperation copyFolder Exception： " + oldPath + " Is not a folder");
            throw new NullPointerException("FileOperation copyFolder Exception： " + oldPath + " Is not a folder");
        }
        // mkdirs creates every missing parent of newPath; its false result when the folder already
        // exists is ignored.
        newFolder(newPath);
        // list returns bare names, so each name is joined back onto oldPath, adding a separator
        // only when oldPath lacks one.
        String[] file = new File(oldPath).list();
        File temp = null;
        for (int i = 0; i < file.length; i++)
        {
            if (oldPath.endsWith(File.separator))
            {
                temp = new File(oldPath + file[i]);
            }
            else
            {
                temp = new File(oldPath + File.separator + file[i]);
            }
            if (temp.isFile())
            {
                // Files of the same name already in newPath are overwritten.
                try (FileInputStream input = new FileInputStream(temp); FileOutputStream output = new FileOutputStream(newPath + "/" + temp.getName()))
                {
                    byte[] b = new byte[1024 * 5];
                    int len;
                    while ((len = input.read(b)) != -1)
                    {
                        output.write(b, 0, len);
                    }
                    output.flush();
                }
            }
            if (temp.isDirectory())
            {
                // Subfolders are copied by the same method, which recreates the subfolder under
                // newPath before copying its contents.
                copyFolder(oldPath + "/" + file[i], newPath + "/" + file[i]);
            }
        }
    }

    /**
     * [解压缩]
     *
     * @param oldPath:压缩包路径
     * @param newPath:解压缩后路径
     */
    public static void decompression(String oldPath, String newPath) throws IOException
    {
        if (!isFile(oldPath))
        {
            Langze.log("FileOperation decompression Exception： " + oldPath + " Is not a file");
            throw new NullPointerException("FileOperation decompression Exception： " + oldPath + " Is not a file");
        }
        // The target folder must already exist; entries are written under it.
        if (!isFolder(newPath))
        {
            Langze.log("FileOperation decompression Exception： " + newPath + " Is not a folder");
            throw new NullPointerException("FileOperation decompression Exception： " + newPath + " Is not a folder");
        }

        //定义输入输出流对象
        InputStream inputStream;
        FileOutputStream outputStream;
        //用来读取条目的句柄
        ZipEntry zipEntry;
        //解压目标路径的规范形式,条目解压后的位置必须位于其下
        String basePath = new File(newPath).getCanonicalPath();
        // A trailing separator on newPath is kept on basePath, so the prefix check needs a
        // separator boundary. For example, "out/" resolving to "/x/out" becomes "/x/out/", and an
        // entry "../a" resolving to "/x/a" then fails the check.
        if ((newPath.endsWith("/") || newPath.endsWith(File.separator)) && !basePath.endsWith(File.separator))
        {
            basePath = basePath + File.separator;
        }
        //创建压缩流对象，构造方法中绑定一个要解压的压缩包
        inputStream = new FileInputStream(oldPath);
        ZipInputStream in = new ZipInputStream(new BufferedInputStream(inputStream));
        //循环遍历取出所有条目,每循环一次取出一个条目
        while ((zipEntry = in.getNextEntry()) != null)
        {
            //4K缓冲区
            byte[] buffer = new byte[4096];
            //每次读取的字节数
            int len;
            //获取条目名称
            String entityName = zipEntry.getName();
            //复制条目要存入的地址
            File entity = new File(newPath + entityName);
            // Every entry must resolve under basePath. If one does not, the zip stream is closed
            // and extraction stops with an IOException. Entries already written stay on disk.
            if (!entity.getCanonicalPath().startsWith(basePath))
            {
                in.close();
                Langze.log("FileOperation decompression Exception： " + entityName + " Is outside of " + newPath);
                throw new IOException("FileOperation decompression Exception： " + entityName + " Is outside of " + newPath);
            }
            // 文件夹条目只创建文件夹,不写入内容
            if (zipEntry.isDirectory())
            {
                entity.mkdirs();
                continue;
            }
            //如果用于条目复制的文件夹,条目所在的上一级目录并不存在,那么需要我们先去创建一个文件夹,用来存要解压出来的文件或文件夹
            File temDir = new File(entity.getParent());
            if (!temDir.exists())
            {
                //创建文件夹,并且在不存在情况下创建任意层文件夹
                temDir.mkdirs();
            }
            outputStream = new FileOutputStream(entity);
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream, buffer.length);
            // ZipInputStream.read returns -1 at the end of the current entry, not the whole
            // archive, so each loop copies exactly one entry.
            while ((len = in.read(buffer, 0, buffer.length)) != -1)
            {
                bufferedOutputStream.write(buffer, 0, len);
            }
            bufferedOutputStream.flush();
            bufferedOutputStream.close();
        }
        in.close();
    }

    /**
     * [删除意见文件或文件夹]
     *
     * @param path:删除文件或文件夹路径
     */
    public static boolean delete(String path)
    {
        if (!isFileExist(path))
        {
            Langze.log("FileOperation delete Exception： " + path + " Non file or directory");
            throw new NullPointerException("FileOperation delete Exception： " + path + " Non file or directory");
        }
        // The path may be a file or a folder. The result is whether the top path itself was
        // removed.
        return deleteRecursively(new File(path));
    }

    /**
     * [获取路径文件系统引起的可用空间大小]
     *
     * @param path:路径
     * @return (字节)
     */
    public static double getLeftSpace(String path)
    {
        if (!isFileExist(path))
        {
            Langze.log("FileOperation getLeftSpace Exception： " + path + " Non file or directory");
            throw new NullPointerException("FileOperation getLeftSpace Exception： " + path + " Non file or directory");
        }
        File file = new File(path);
        // getUsableSpace gives bytes as a long, widened here to double.
        return file.getUsableSpace();
    }

    /**
     * [返回路径文件的大小]
     */
    public static double getLengthL(String path)
    {
        double size;
        if (!isFileExist(path))
        {
            Langze.log("FileOperation getLengthL Exception： " + path + " Non file or directory");
            throw new NullPointerException("FileOperation getLengthL Exception： " + path + " Non file or directory");
        }
        // Both branches divide a long by the int 1024, which truncates to whole kilobytes before
        // widening to double. For example, 1500 bytes gives 1.0, and anything under 1024 bytes
        // gives 0.0.
        size = isFolder(path) ? calculateSize(new File(path)) / 1024 : new File(path).length() / 1024;
        return size;
    }

    /**
     * [返回路径文件的大小]
     */
    public static String getLengthS(String path)
    {
        String Length = null;
        if (!isFileExist(path))
        {
            Langze.log("FileOperation getLengthS Exception： " + path + " Non file or directory");
            throw new NullPointerException("FileOperation getLengthS Exception： " + path + " Non file or directory");
        }
        // The size is in kilobytes. For example, 1536 KB is at least 1024 but below 1048576, so it
        // becomes 1.5 and the text "1.5 MB".
        double size = getLengthL(path);
        if (size < 1024.0)
        {
            Length = truncateDecimals(size) + " KB";
        }
        else if (size < 1024.0 * 1024.0)
        {
            size = size / 1024.0;
            Length = truncateDecimals(size) + " MB";
        }
        else if (size >= 1024.0 * 1024.0)
        {
            size = size / (1024.0 * 1024.0);
            Length = truncateDecimals(size) + " GB";
        }
        else
        {
            Length = "0.00";
        }
        return Length;
    }

    /**
     * [返回路径文件系统总大小]
     *
     * @param path:路径
     * @return (字节)
     */
    public static double getTotalSpace(String path)
    {
        if (!isFileExist(path))
        {
            Langze.log("FileOperation getTotalSpace Exception： " + path + " Non file or directory");
            throw new NullPointerException("FileOperation getTotalSpace Exception： " + path + " Non file or directory");
        }
        File file = new File(path);
        // getTotalSpace gives the size in bytes of the partition holding path, not of path itself.
        return file.getTotalSpace();
    }

    /**
     * [判断路径是否是文件]
     *
     * @param path:路径
     */
    public static boolean isFile(String path)
    {
        return (new File(path)).isFile();
    }

    /**
     * [判断路径是否存在]
     *
     * @param filePath:路径
     */
    public static boolean isFileExist(String filePath)
    {
        return (new File(filePath)).exists();
    }

    /**
     * [判断路径是否是文件夹]
     *
     * @param path:路径
     */
    public static boolean isFolder(String path)
    {
        return (new File(path)).isDirectory();
    }

    /**
     * [移动文件]
     *
     * @param oldPath:被移动文件路径
     * @param newPath:移动后新文件路径
     */
    public static boolean moveFile(String oldPath, String newPath)
    {
        if (!isFile(oldPath))
        {
            Langze.log("FileOperation moveFile Exception： " + oldPath + " Is not a file");
            throw new NullPointerException("FileOperation moveFile Exception： " + oldPath + " Is not a file");
        }
        // renameTo reports failure with false instead of throwing, for example when newPath
        // already exists on some platforms or lies on another file system.
        return (new File(oldPath)).renameTo(new File(newPath));
    }

    /**
     * [移动文件夹]
     *
     * @param oldPath:被移动文件夹路径
     * @param newPath:移动后文件夹路径
     */
    public static boolean moveFolder(String oldPath, String newPath)
    {
        if (!isFolder(oldPath))
        {
            Langze.log("FileOperation moveFolder Exception： " + oldPath + " Is not a folder");
            throw new NullPointerException("FileOperation moveFolder Exception： " + oldPath + " Is not a folder");
        }
        return (new File(oldPath)).renameTo(new File(newPath));
    }

    /**
     * [创建文件]
     *
     * @param path:创建文件路径
     */
    public static boolean newFile(String path) throws IOException
    {
        // createNewFile returns false if the file already exists, and it throws IOException if the
        // parent folder is missing.
        return (new File(path)).createNewFile();
    }

    /**
     * [创建文件夹]
     *
     * @param path:创建文件夹路径
     */
    public static boolean newFolder(String path)
    {
        // mkdirs returns true only when it created the folder, so an existing folder gives false.
        return (new File(path)).mkdirs();
    }

    /**
     * [读取txt文件]
     *
     * @param path:文件路径
     */
    public static String readTxtFile(String path) throws IOException
    {
        if (!isFile(path))
        {
            Langze.log("FileOperation readTxtFile Exception： " + path + " Is not a file");
            throw new NullPointerException("FileOperation readTxtFile Exception： " + path + " Is not a file");
        }
        String line = null;
        String content = "";
        BufferedReader bf;
        FileReader fileread = null;
        File filename = new File(path);
        // FileReader decodes with the platform default charset.
        fileread = new FileReader(filename);
        bf = new BufferedReader(fileread);
        // readLine drops each line terminator, so "\r\n" and "\n" both come back as "\n".
        while ((line = bf.readLine()) != null)
        {
            content = content + line + "\n";
        }
        bf.close();
        // 空文件没有换行符可去除
        if (content.length() > 0)
        {
            // The newline added after the last line is removed. For example, lines "a" and "b"
            // build "a\nb\n", which becomes "a\nb".
            content = content.substring(0, content.lastIndexOf("\n"));
        }
        return content;
    }

    /**
     * [TXT替换]
     *
     * @param path:文件路径
     * @param oldStr:要被替换的字符串
     * @param newStr:将要替换的字符串
     */
    public static boolean replace(String path, String oldStr, String newStr) throws IOException
    {
        if (!isFile(path))
        {
            Langze.log("FileOperation replaceTxtByStr Exception： " + path + " Is not a file");
            throw new NullPointerException("FileOperation replaceTxtByStr Exception： " + path + " Is not a file");
        }
        File file = new File(path);
        FileInputStream is = new FileInputStream(file);
        InputStreamReader isr = new InputStreamReader(is);
        BufferedReader br = new BufferedReader(isr);
        StringBuffer sb = new StringBuffer("");
        String line = null;
        boolean replaced = false;
        while ((line = br.readLine()) != null)
        {
            // Only whole lines equal to oldStr are replaced; text that merely contains oldStr
            // stays as it is.
            if (line.equals(oldStr))
            {
                sb.append(newStr);
                replaced = true;
            }
            else
            {
                sb.append(line);
            }
            // Every line, including the last, ends with the system line separator, so the
            // rewritten file always ends with one.
            sb.append(System.getProperty("line.separator"));// 用于换行
        }
        br.close();
        if (replaced)
        {
            // cover = false makes FileWriter overwrite the file. When no line matched, the file is
            // not rewritten.
            writeTxtFile(path, false, sb.toString());
        }
        return replaced;
    }

    /**
     * [TXT搜索]
     *
     * @param path:文件路径
     * @param str:要被搜索的字符串
     */
    public static boolean search(String path, String str) throws IOException
    {
        if (!isFile(path))
        {
            Langze.log("FileOperation replaceTxtByStr Exception： " + path + " Is not a file");
            throw new NullPointerException("FileOperation replaceTxtByStr Exception： " + path + " Is not a file");
        }
        File file = new File(path);
        FileInputStream is = new FileInputStream(file);
        InputStreamReader isr = new InputStreamReader(is);
        BufferedReader br = new BufferedReader(isr);
        String line;
        while ((line = br.readLine()) != null)
        {
            // Like replace, this matches whole lines only, not substrings. It stops at the first
            // match.
            if (line.equals(str))
            {
                br.close();
                return true;
            }
        }
        br.close();
        return false;
    }

    /**
     * [写文件]
     *
     * @param path:文件路径
     * @param cover:是否追加，如果为true，在原内容基础上加；如果是false，覆盖源文件内容
     * @param content:写入内容
     */
    public static void writeTxtFile(String path, boolean cover, String content) throws IOException
    {
        // The file must already exist; this method never creates it.
        if (!isFile(path))
        {
            Langze.log("FileOperation writeTxtFile Exception： " + path + " Is not a file");
            throw new NullPointerException("FileOperation writeTxtFile Exception： " + path + " Is not a file");
        }
        char[] contents = content.toCharArray();
        FileWriter fileWriter;
        File filename = new File(path);
        // FileWriter appends when cover is true and truncates the file when it is false.
        fileWriter = new FileWriter(filename, cover);
        BufferedWriter bw = new BufferedWriter(fileWriter);
        for (int i = 0; i < contents.length; i++)
        {
            // Each character is written and flushed one at a time, so a failure partway leaves the
            // characters written so far in the file.
            bw.write(contents[i]);
            bw.flush();
        }
        bw.close();
    }

}
