/*
 * A stateless singleton ObjectEncoder that hands each object and its encoder context to a static
 * routine on JsonDataEncoderBuilder; a() returns the one shared instance.
 */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class a implements ObjectEncoder<Object> {
  private static final a a = new a();

  private a() {}

  public static ObjectEncoder<Object> a() {
    return a;
  }

  @Override
  public void encode(Object o, ObjectEncoderContext objectEncoderContext) {
    JsonDataEncoderBuilder.access$4200(o, objectEncoderContext);
  }
}
