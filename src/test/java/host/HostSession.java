package host;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Drives the console host in its own JVM, one line at a time, as a person at the console would. */
public class HostSession implements AutoCloseable {
    /** The centre of the first colony in the output of /culling start. */
    public static final String CENTRE = "Colony Formed: §b[^§]+ §eat X: (-?\\d+), Z: (-?\\d+)";
    /** A player's position in the output of info: x and z cut to whole blocks as the mod's (int) casts do, and y. */
    public static final String POSITION = "at (-?\\d+)\\.?\\d* (\\d+)\\.0 (-?\\d+)";

    private final Process process;
    private final Writer in;
    private final Reader out;

    public HostSession(Path runDir) {
        try {
            // The host runs in a separate JVM with the test classpath, and its stderr goes to the
            // test output so its errors can be seen.
            process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                    "-cp", System.getProperty("java.class.path"), "host.ConsoleHost", runDir.toString())
                    .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        in = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8);
        out = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8);
        // Reading up to the first prompt consumes the startup output, so the first send returns
        // only its own lines.
        readToPrompt();
    }

    /** A run folder whose config has two colonies of radius 100. */
    public static Path runDir(Path dir) throws IOException {
        Files.createDirectories(dir.resolve("config"));
        // Tests depend on these values: two colonies, and a radius of 100 that places the ring at
        // centre x + 100.
        Files.writeString(dir.resolve("config/belvenia-common.toml"), "[\"Colony Settings\"]\ncolonyCount = 2\ncolonyRadius = 100\nmaxCoordinate = 2000\n");
        return dir;
    }

    /** Sends the lines and returns what the host printed for them. */
    public String send(String... lines) {
        StringBuilder output = new StringBuilder();
        for (String line : lines) {
            try {
                // Each line waits for its own prompt before the next one is written, so outputs
                // never interleave.
                in.write(line + "\n");
                in.flush();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            output.append(readToPrompt());
        }
        return output.toString();
    }

    /** The first match of the pattern's group 1 to 3 as numbers, for example a colony's centre. */
    public static int[] numbers(String output, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(output);
        if (!matcher.find()) throw new AssertionError("no match for " + regex + " in\n" + output);
        // The array has one slot per group in the pattern: 2 for CENTRE, 3 for POSITION.
        int[] result = new int[matcher.groupCount()];
        for (int i = 0; i < result.length; i++) result[i] = Integer.parseInt(matcher.group(i + 1));
        return result;
    }

    private String readToPrompt() {
        StringBuilder text = new StringBuilder();
        try {
            int c;
            // If the stream ends because the host exited, whatever was read so far is returned
            // without an error.
            while ((c = out.read()) != -1) {
                text.append((char) c);
                int n = text.length();
                // "> " counts as the prompt only at the very start or right after a newline, so a
                // "> " in the middle of a line does not end the read. The prompt itself is cut
                // off.
                if (n >= 2 && text.charAt(n - 2) == '>' && text.charAt(n - 1) == ' ' && (n == 2 || text.charAt(n - 3) == '\n')) {
                    text.setLength(n - 2);
                    break;
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return text.toString();
    }

    @Override
    public void close() throws Exception {
        // "stop" lets the host shut down, and waitFor blocks until it exits. A later session on
        // the same run folder then finds what this one saved.
        in.write("stop\n");
        in.flush();
        process.waitFor();
    }
}
