/*
 * Reads the about-box texts once, at construction, from resources found through the system class
 * loader. The license and notice files are joined under a NOTICES heading, and the version and
 * build date come from a properties file. Missing or unreadable resources are logged as warnings
 * and skipped, so the getters may return partial text or null.
 */
package org.galbelor.about;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Loads license and notices along with version information.
 */
public class ClasspathAboutModel implements AboutModel {
  private static final Log logger = LogFactory.getLog(ClasspathAboutModel.class);
  private static final String LICENSE_FILE = "LICENSE.txt";
  private static final String NOTICE_FILE = "NOTICE.txt";
  private static final String VERSION_PROPS = "version.properties";

  private final String license;
  private final String version;
  private final String buildDate;

  public ClasspathAboutModel() {
    Properties versionProps = loadVersionProperties();
    license = loadLicenseText();
    version = versionProps.getProperty("version");
    buildDate = versionProps.getProperty("build.date");
  }

  private String loadLicenseText() {
    StringBuilder builder = new StringBuilder();
    appendFile(LICENSE_FILE, builder);
    // The heading is always added, so if both files are missing the license text is just this
    // heading.
    builder.append("\nNOTICES\n");
    builder.append("------------------------\n\n");
    appendFile(NOTICE_FILE, builder);

    return builder.toString();
  }

  private void appendFile(String fileName, StringBuilder builder) {
    logger.debug("Loading license text from: [" + fileName + "]");
    InputStream stream = ClassLoader.getSystemResourceAsStream(fileName);
    if (stream == null) {
      logger.warn("Unable to find file: [" + fileName + "]");
      return;
    }
    // Closing the reader also closes the stream; the platform default charset decodes the file.
    try (BufferedReader in = new BufferedReader(new InputStreamReader(stream))) {
      String oneLine = in.readLine();
      while (oneLine != null) {
        builder.append(oneLine);
        // Every line, including the last, ends with a newline whatever separator the file used.
        builder.append("\n");
        oneLine = in.readLine();
      }
    } catch (IOException e) {
      // A read error keeps whatever lines were already appended.
      logger.warn("Unable to load file: [" + fileName + "]", e);
    }
  }

  private Properties loadVersionProperties() {
    Properties props = new Properties();
    // Try-with-resources does not close a null resource, so a missing file reaches the null check
    // below without error.
    try (InputStream in = ClassLoader.getSystemResourceAsStream(VERSION_PROPS)) {
      // If the file is missing or loading fails, props stays empty, so the version and build date
      // become null.
      if (in != null) {
        props.load(in);
      }
    } catch (IOException e) {
      logger.warn("Unable to load version properties: [" + VERSION_PROPS + "]", e);
    }
    return props;
  }

  public String getLicense() {
    return license;
  }

  public String getVersion() {
    return version;
  }

  public String getBuildDate() {
    return buildDate;
  }

}
