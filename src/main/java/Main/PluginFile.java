/*
 * Keeps one YAML document as nested maps. reload reads the data-folder file if it exists, else the
 * bundled resource; save writes the maps back to that file; the getters walk dotted paths. The
 * constructor calls reload, so getters see loaded values.
 */
package Main;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginFile
{
  JavaPlugin plugin;
  File file;
  String resource;
  Map<String, Object> values;

  public PluginFile(JavaPlugin plugin, String fileName, String resource)
  {
    this.plugin = plugin;
    this.file = new File(plugin.getDataFolder(), fileName);
    this.resource = resource;
    reload();
  }

  public void reload()
  {
    // With no file on disk yet, the bundled default resource is read instead.
    try (InputStream in = this.file.exists() ? new FileInputStream(this.file) : this.plugin.getResource(this.resource))
    {
      this.values = new Yaml().load(in);
    }
    catch (IOException e)
    {
      throw new UncheckedIOException(e);
    }
  }

  public void save()
  {
    this.file.getParentFile().mkdirs();
    try
    {
      Files.write(this.file.toPath(), new Yaml().dump(this.values).getBytes("UTF-8"));
    }
    catch (IOException e)
    {
      throw new UncheckedIOException(e);
    }
  }

  public String getString(String path)
  {
    return (String) get(path);
  }

  public List<String> getStringList(String path)
  {
    return (List<String>) get(path);
  }

  private Object get(String path)
  {
    Object value = this.values;
    // A path like "PingNachricht.PlayerCountMessage" looks up PingNachricht, then
    // PlayerCountMessage inside that map.
    for (String key : path.split("\\."))
    {
      value = ((Map<String, Object>) value).get(key);
    }
    return value;
  }
}
