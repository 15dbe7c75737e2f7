/*
 * Runs test2.main, then extracts the text of BasicReport.pdf with PDFBox and checks it for the
 * title and the expected employee names.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;

public class test2Test {

	@Test
	public void pdfHoldsTitleAndEmployeesUpToMaxSalary() throws Exception {
		File pdf = new File("BasicReport.pdf");
		// Deleting first means a stale PDF from an earlier run cannot pass the test; if main
		// writes no file, the load fails.
		pdf.delete();
		test2.main(new String[0]);
		String text;
		try (PDDocument document = PDDocument.load(pdf)) {
			text = new PDFTextStripper().getText(document);
		}
		assertTrue(text.contains("Basic JasperReport"));
		assertTrue(text.contains("Tanaka"));
		assertTrue(text.contains("Yamada"));
		// 25000 is MaxSalary itself, so Suzuki stays; Sato earns more and is left out.
		assertTrue(text.contains("Suzuki"));
		assertTrue(text.contains("25000"));
		assertFalse(text.contains("Sato"));
	}
}
