package com.draleren.systems.discoverdhofar;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;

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
