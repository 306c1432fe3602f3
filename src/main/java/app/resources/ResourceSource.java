/*
 * Named resource that opens as an InputStream and maps to a report entry.
 */
package app.resources;

import androidx.annotation.NonNull;

import java.io.InputStream;

import model.Report;

interface ResourceSource {
  @NonNull
  String getName();

  InputStream openStream();

  Report.Payload.Entry getSource();
}
