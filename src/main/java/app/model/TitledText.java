/*
 * Plain bean pairing a title with a subtitle; both start null and are stored without checks.
 */
package app.model;

public class TitledText {
	    private String subtitle;
	    private String title;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setSubtitle(String subtitle) {
			this.subtitle = subtitle;
		}
		
		public String getSubtitle() {
			return subtitle;
		}
}
