package unnamed;

/**
 * Owner of ExtendAccountListener, which opens account management from the main menu's context.
 */
final class ExtendAccountDialog {
	ItemListAdapter2 host;
}
