package com.daltenex.freeze;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;
import standin.Host;

/**
 * Starts the plug-in through plugin.yml on the stand-in host, as the console does, and types
 * console lines into it.
 */
abstract class ConsoleTest {
	@TempDir
	File folder;
	Host host;
	private Console console;
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();

	@BeforeEach
	void start() throws ReflectiveOperationException {
		host = new Host(folder, new PrintStream(output, true, UTF_8));
		console = new Console(host);
	}

	// Returns what the lines printed, without colour codes.
	List<String> run(String... lines) {
		output.reset();
		for (String line : lines) {
			console.run(line);
		}
		String printed = output.toString(UTF_8).replaceAll("\u00A7.", "");
		return printed.isEmpty() ? List.of() : List.of(printed.split(System.lineSeparator()));
	}

	Path config() {
		return new File(folder, "plugins/Freeze/config.yml").toPath();
	}

	// Changes a line of config.yml and reloads it with /freload.
	void editConfig(String from, String to) throws IOException {
		String text = Files.readString(config());
		if (!text.contains(from)) {
			throw new IllegalArgumentException(from);
		}
		Files.writeString(config(), text.replace(from, to));
		run("/freload");
	}
}
