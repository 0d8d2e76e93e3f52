/*
 * Runs the stub server's Bukkit.main against a temporary plugins folder, feeding scripted console
 * lines and comparing all stdout. Player messages print after the player's name, and a ping prints
 * one line per listed name.
 */
package Main;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class PingNachrichtTest
{
  private static final String PREFIX = "Steve: §8[§bPingNachricht§8] ";

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * main waits up to a minute for its executor to drain, so the output is captured before stdout
   * is restored.
   */
  private String run(InputStream console) throws Exception
  {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setIn(console);
    System.setOut(new PrintStream(printed, true, "UTF-8"));
    Bukkit.main(new String[] {this.folder.getRoot().getPath()});
    System.setOut(out);
    return printed.toString("UTF-8");
  }

  private static InputStream lines(String lines)
  {
    return new ByteArrayInputStream(lines.getBytes());
  }

  @Test
  public void pingShowsConfigLinesInColour() throws Exception
  {
    assertEquals("§6Welcome!\n§7Join us\n", run(lines("ping\n")));
  }

  @Test
  public void reloadReadsConfigEditedAfterStart() throws Exception
  {
    Path config = this.folder.getRoot().toPath().resolve("PingNachricht/config.yml");
    // SequenceInputStream closes the first stream once it is used up, so the overriding close
    // edits config.yml after the op line is read and before the reload line arrives.
    String printed = run(new SequenceInputStream(new ByteArrayInputStream("op Steve\n".getBytes())
    {
      public void close() throws IOException
      {
        Files.write(config, "PingNachricht:\n  PlayerCountMessage: ['&cNew']\n".getBytes());
      }
    }, lines("Steve /pn reload\nping\n")));
    assertEquals(PREFIX + "§7Reloading...\n§cNew\n" + PREFIX + "§aReloaded.\n", printed);
  }

  @Test
  public void helpOnlyWithPermission() throws Exception
  {
    assertTrue(run(lines("Steve /pn\nop Steve\nSteve /pingnachricht\n")).startsWith(PREFIX + "§cNo permission.\nSteve: \n" + PREFIX + "\nSteve: \nSteve: §b/pingnachricht\n"));
  }
}
