package rb;

/**
 * Declaration for the merged library pieces (GUIDE case D): the rating dialog library's button
 * under its shrunk name, as DialogClickListener and ClickFlagListener hold it. No members are used.
 */
public class a_2 {
}
