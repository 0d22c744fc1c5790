// Stand-in for a streaming JSON parser (obfuscated name): hands on to jackson-core's JsonParser.
package com.a.a.a;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public class g {
	private final JsonParser parser;

	g(JsonParser parser) {
		this.parser = parser;
	}

	/** Moves to the next token; null at the end of the input. */
	public k a() throws IOException {
		JsonToken token = parser.nextToken();
		return token == null ? null : k.valueOf(token.name());
	}

	/** The name of the current field. */
	public String b() throws IOException {
		return parser.currentName();
	}

	/** The text of the current token. */
	public String d() throws IOException {
		return parser.getText();
	}
}
