/*
 * Reads text from streams, readers and files, and copies reader contents to writers in 4096-char
 * chunks. readAll and copyStream decode bytes through InputStreamReader with the platform default
 * charset, and copyInt narrows the long count from copyLong. readLinesFromFile closes the
 * FileReader it opens itself.
 */
package app.session.io;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Character-based stream helpers. None of them close the readers or streams passed in.
 */
public class IoUtils {

    static {
        char separatorChar = File.separatorChar;
        StringWriter sw = new StringWriter(4);
        new PrintWriter(sw).println();
        sw.toString();
    }

    public IoUtils() {
    }

    public static String readAll(InputStream is) throws IOException {
        StringWriter sw = new StringWriter();
        // The stream is read to its end and left open.
        copyStream(is, sw);
        return sw.toString();
    }

    public static long copyLong(Reader input, Writer output) throws IOException {
        char[] buffer = new char[4096];

        long count;
        int n;
        // read returns -1 at end of input, and count sums the chars written. For example, 10000
        // chars arrive as chunks of 4096, 4096 and 1808.
        for (count = 0L; -1 != (n = input.read(buffer)); count += (long) n) {
            output.write(buffer, 0, n);
        }

        return count;
    }

    public static List<String> readLinesFromFile(File file) throws IOException {
        // A null file fails here with NullPointerException before any file is opened.
        Objects.requireNonNull(file);
        // The reader is closed after reading, whether reading succeeds or throws.
        try (FileReader fileReader = new FileReader(file)) {
            return readLines(fileReader);
        }
    }

    public static List<String> readLines(Reader input) throws IOException {
        BufferedReader reader = new BufferedReader(input);
        List<String> list = new ArrayList<>();

        // readLine strips line terminators. Empty input gives an empty list, and a trailing
        // newline adds no empty last line.
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            list.add(line);
        }

        return list;
    }

    public static void copyStream(InputStream is, Writer sw) throws IOException {
        InputStreamReader in = new InputStreamReader(is);
        copyInt(in, sw);
    }

    public static int copyInt(Reader input, Writer output) throws IOException {
        long count = copyLong(input, output);
        // Counts above Integer.MAX_VALUE become -1. For example, copying 3,000,000,000 chars
        // returns -1, although all of them are still written.
        return count > 2147483647L ? -1 : (int) count;
    }
}
