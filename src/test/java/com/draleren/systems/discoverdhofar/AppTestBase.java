package com.draleren.systems.discoverdhofar;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import stubserver.StandInServer;

/** Starts the server stand-in on a copy of its data, and runs the main looper while tasks work. */
public abstract class AppTestBase {
	Path data;
	StandInServer server;

	@Before
	public void startServer() throws IOException {
		data = Files.createTempDirectory("standin");
		Path source = Paths.get("stubs/server/data");
		try (Stream<Path> files = Files.walk(source)) {
			for (Path f : (Iterable<Path>) files::iterator) {
				Files.copy(f, data.resolve(source.relativize(f).toString()), StandardCopyOption.REPLACE_EXISTING);
			}
		}
		server = StandInServer.start(data);
	}

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	/** A later start: the server's database installed, the language chosen. */
	static void installDatabase(String language) throws IOException {
		Context context = RuntimeEnvironment.getApplication();
		File db = context.getDatabasePath("salalahdb");
		db.getParentFile().mkdirs();
		try (InputStream in = new URL("http://data.example/DiscoverDhofar/salalahdb").openStream()) {
			Files.copy(in, db.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		context.getSharedPreferences("com.draleren.systems.discoverdhofar_preferences", 0).edit()
				.putBoolean("isFirstTime", false).putString("language", language).putInt("dbVer", 1).commit();
	}

	/** Runs the main looper, and the background tasks posting to it, until the condition holds. */
	static void runUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
