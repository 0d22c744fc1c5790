// Stand-in for a streaming JSON parser factory (obfuscated name): hands on to jackson-core's JsonFactory.
package com.a.a.a;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonFactory;

public class a_2 {
	private final JsonFactory factory = new JsonFactory();

	/** A parser over the given JSON text. */
	public g b(String content) throws IOException {
		return new g(factory.createParser(content));
	}
}
