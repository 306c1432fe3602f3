package e;

import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The document picker contract of androidx.activity (ActivityResultContracts.OpenDocument): takes the
 * accepted MIME types, gives the chosen document's Uri.
 */
public class c_2 extends ActivityResultContracts.OpenDocument {
}
